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

/**
 * Input view for a multi-step setting change; it forwards user actions to ChangeSettingsListener
 * and shows each step's hint, description and alerts.
 */
class ChangeSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ChangeSettingsView {

    /**
     * Stays null until setSettingsListener is called, so clicks, done actions and text changes
     * before then are dropped.
     */
    private var settingsListener: ChangeSettingsListener? = null

    /**
     * Saved and restored through ChangeSettingLayout$$StateSaver. An empty string means there is
     * nothing to reapply on restore.
     */
    @State
    var currentHint = ""
    @State
    var currentDescription = ""

    val formText
        get() = codeText.getRawText()

    init {
        inflate(context, R.layout.change_settings_layout, this)

        codeRepeatBtn.setOnClickListener {
            settingsListener?.onCodeRepeat(codeText.getRawText())
        }

        codeText.setOnActionDone { v ->
            settingsListener?.onCodeDone(codeText.getRawText())
        }

        resetPassword.setOnClickListener {
            settingsListener?.onResetPasswordClick()
        }

    }

    fun setSettingsListener(listener: ChangeSettingsListener) {
        settingsListener = listener
    }

    override fun hideResendCodeButton() {
        hideView(codeRepeatBtn)
        codeRepeatBtn.timer.stop()
    }

    override fun showResendCodeButton(timeout: Int, startDate: Date) {
        codeRepeatBtn.resumeTimer(timeout, startDate)
    }

    override fun showNextStep(stepInfo: StepInfo) {
        // The description comes from iconResId, formatted with descriptionArgs when there are any.
        // A null iconResId gives "", which hides the description below.
        val description = when {
            stepInfo.iconResId != null && stepInfo.descriptionArgs.isNotEmpty() -> context.getString(stepInfo.iconResId, *stepInfo.descriptionArgs)
            stepInfo.iconResId != null -> context.getString(stepInfo.iconResId)
            else -> ""
        }

        // The phone mask listener and prefix apply only to steps whose hintResId passes
        // hasMask3(). Other steps detach the listener and hide the prefix, so a masked step does
        // not carry over.
        if (stepInfo.hintResId.hasMask3()) {
            codeText.formEditText.addTextChangedListener(codeText.getPhoneNumberMaskListener())
            codeText.showDefaultPrefix()
        } else {
            codeText.formEditText.removeTextChangedListener(codeText.getPhoneNumberMaskListener())
            hideView(codeText.formPrefix)
        }

        codeText.run {
            hint = context.getString(stepInfo.hintRes)
            inputType = stepInfo.hintResId
            // The field is cleared, along with any error, so the new step starts empty.
            setText("")
            clearError()
        }

        changeEmailDescription.run {
            text = description
            if (description.isNotEmpty()) showView(this)
            else hideView(this)
        }
    }

    override fun showInfoMessage(message: CharSequence) {

    }

    override fun showSuccess(message: String, caption: String?) {
        showView(changeSettingsAlert)
        hideView(changeEmailDescription)
        codeText.showKeyboard()
        hideView(codeText)
        hideView(codeRepeatBtn)
        alertMessage.text = message
        // A null caption leaves alertCaption's visibility and text as they were.
        if (caption != null) {
            showView(alertCaption)
            alertCaption.text = caption
        }
        // On tablets the confirm button is hidden, so onAlertConfirm is never sent from this view.
        if (resources.getBoolean(R.bool.isTablet)) {
            hideView(alertConfirm)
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
        showView(resetPassword)
    }

    override fun hideResetPassButton() {
        hideView(resetPassword)
    }

    override fun showMessage(errorMessage: CharSequence) {

    }

    override fun changeMenuItems(stepInfo: StepInfo) {

    }

    override fun showError(message: String) {
        codeText.showErrorMessage(message)
    }

    fun clearCodeField() {
        codeText.clearText()
    }

    override fun onSettingChanged(message: String) {
        codeText.showKeyboard()
    }

    fun resetCodeState() {
        codeText.showKeyboard()
    }

    interface ChangeSettingsListener {
        fun onCodeRepeat(currentText: String)
        fun onCodeDone(currentText: String)
        fun onAlertConfirm()
        fun onCodeChanged(code: String)
        fun onResetPasswordClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        codeText.formEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                settingsListener?.onCodeChanged(codeText.getRawText())
            }
        })
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // StateSaver must fill the @State fields before they are read below. It also unwraps the
        // parent state for super.
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, parcelable));
        if(currentHint.isNotEmpty()) {
            codeText.hint = currentHint
        }
        if (currentDescription.isNotEmpty()) {
            showView(changeEmailDescription)
            changeEmailDescription.text = currentDescription
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The @State fields are only copied from the views here, just before saving.
        currentHint = codeText.hint
        currentDescription = changeEmailDescription.text.toString()
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
    }
}
