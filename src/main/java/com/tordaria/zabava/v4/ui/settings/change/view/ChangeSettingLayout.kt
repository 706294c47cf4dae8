/*
 * Shows a form for changing a setting: a code input, a resend-code button, a reset-password link
 * and a success alert. A caller drives it through the ChangeSettingsView methods, such as
 * showNextStep, showProgress, showError and showSuccess. User actions go to one
 * ChangeSettingsListener, and input is always passed on as FormEditText.getRawText(codeText). Hint
 * and description are copied into the @State fields in onSaveInstanceState and put back in
 * onRestoreInstanceState through StateSaver.
 */
package com.tordaria.zabava.v4.ui.settings.change.view

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.settings.change.StepInfo
import com.tordaria.zabava.v4.ui.widget.FormEditText
import com.tordaria.zabava.v4.utils.hasMask3
import java.util.Date
import kotlinx.android.synthetic.main.change_settings_layout.view.*
import kotlinx.android.synthetic.main.form_edit_text.view.*
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.showView

class ChangeSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ChangeSettingsView {

    /**
     * Stays null until setSettingsListener is called, and every callback uses a safe call, so any
     * action before then is dropped.
     */
    private var settingsListener: ChangeSettingsListener? = null

    /**
     * Written only in onSaveInstanceState; an empty value means restore leaves the current hint
     * alone.
     */
    @State
    var currentHint = ""
    @State
    var currentDescription = ""

    /**
     * Same raw value that the listener callbacks receive, as returned by FormEditText.getRawText.
     */
    val formText
        get() = FormEditText.getRawText(codeText)

    init {
        // Must run before the synthetic view references below, because they look up children that
        // this inflate adds to the layout.
        inflate(context, R.layout.change_settings_layout, this)

        codeRepeatBtn.setOnClickListener {
            settingsListener?.onCodeRepeat(FormEditText.getRawText(codeText))
        }

        // The keyboard's done action reports the current raw input through onCodeDone.
        codeText.onActionDone = { v ->
            settingsListener?.onCodeDone(FormEditText.getRawText(codeText))
        }

        resetPassword.setOnClickListener {
            settingsListener?.onResetPasswordClick()
        }

    }

    fun setSettingsListener(listener: ChangeSettingsListener) {
        settingsListener = listener
    }

    override fun hideResendCodeButton() {
        codeRepeatBtn.hideView()
        codeRepeatBtn.stop()
    }

    /**
     * Passing an earlier startDate lets the countdown continue from that moment; with null, the
     * countdown starts now.
     */
    override fun showResendCodeButton(timeout: Int, startDate: Date?) {
        codeRepeatBtn.resumeTimer(timeout.toLong(), startDate ?: Date())
    }

    override fun showNextStep(stepInfo: StepInfo) {
        // The description is formatted with descriptionArgs when there are any. A null
        // description gives "", which hides the description below.
        val description = when {
            stepInfo.description != null && stepInfo.descriptionArgs.isNotEmpty() -> context.getString(stepInfo.description, *stepInfo.descriptionArgs)
            stepInfo.description != null -> context.getString(stepInfo.description)
            else -> ""
        }

        // The phone mask listener and prefix apply only to steps whose inputType passes
        // hasMask3(). Other steps detach the listener and hide the prefix, so a masked step does
        // not carry over.
        if (stepInfo.inputType.hasMask3()) {
            codeText.formEditText.addTextChangedListener(codeText.phoneNumberMaskListener)
            FormEditText.showDefaultPrefix(codeText)
        } else {
            codeText.formEditText.removeTextChangedListener(codeText.phoneNumberMaskListener)
            codeText.formPrefix.hideView()
        }

        // Clearing the text and error stops the previous step's input or error from showing on the
        // new step.
        codeText.run {
            setHint(context.getString(stepInfo.hint))
            setInputType(stepInfo.inputType)
            setText("")
            clearError()
        }

        changeEmailDescription.run {
            text = description
            if (description.isNotEmpty()) this.showView()
            else this.hideView()
        }
    }

    override fun showInfoToast(message: CharSequence) {

    }

    /**
     * Replaces the form with the alert by hiding the description, the input and the resend button.
     */
    override fun showSuccess(message: String, caption: String?) {
        changeSettingsAlert.showView()
        changeEmailDescription.hideView()
        codeText.showKeyboard()
        codeText.hideView()
        codeRepeatBtn.hideView()
        alertMessage.text = message
        // A null caption leaves alertCaption as it already was.
        if (caption != null) {
            alertCaption.showView()
            alertCaption.text = caption
        }
        // On tablets the confirm button is hidden; elsewhere it reports the tap through
        // onAlertConfirm.
        if (resources.getBoolean(R.bool.isTablet)) {
            alertConfirm.hideView()
        } else {
            alertConfirm.setOnClickListener {
                settingsListener?.onAlertConfirm()
            }
        }
    }

    override fun enableMenuActions(enabled: Boolean) {

    }

    override fun showProgress() {
        codeText.showProgress()
    }

    override fun hideProgress() {
        codeText.hideProgress()
    }

    override fun showResetPassButton() {
        resetPassword.showView()
    }

    override fun hideResetPassButton() {
        resetPassword.hideView()
    }

    override fun showErrorToast(errorMessage: CharSequence) {

    }

    override fun changeMenuItems(stepInfo: StepInfo) {

    }

    override fun showError(message: String) {
        FormEditText.showErrorMessage(codeText, message)
    }

    fun clearCodeField() {
        codeText.clearText()
    }

    /**
     * The message is ignored; only the keyboard is shown.
     */
    override fun onSettingChanged(message: String) {
        codeText.showKeyboard()
    }

    fun resetCodeState() {
        codeText.showKeyboard()
    }

    /**
     * Callbacks that take text get the raw value from FormEditText.getRawText.
     */
    interface ChangeSettingsListener {
        fun onCodeRepeat(currentText: String)
        fun onCodeDone(currentText: String)
        fun onAlertConfirm()
        fun onCodeChanged(code: String)
        fun onResetPasswordClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reports every edit through onCodeChanged, including the clearing done in showNextStep.
        codeText.formEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                settingsListener?.onCodeChanged(FormEditText.getRawText(codeText))
            }
        })
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // StateSaver fills the @State fields and returns the parent state, which has to go to
        // super. Empty fields are skipped, so the hint and description already on the views are
        // kept.
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, parcelable));
        if(currentHint.isNotEmpty()) {
            codeText.setHint(currentHint)
        }
        if (currentDescription.isNotEmpty()) {
            changeEmailDescription.showView()
            changeEmailDescription.text = currentDescription
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Both fields are read from the views before saveInstanceState, so the saved bundle holds
        // the values on screen.
        currentHint = codeText.getHint()
        currentDescription = changeEmailDescription.text.toString()
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
    }
}
