/*
 * A form input widget built around an EditText, with an optional prefix label, an error line, a
 * status icon and a progress bar. The init block inflates the layout, applies prefix attributes,
 * records the default background tint and routes Done or Enter to onActionDone when the field is
 * not empty. showError, showSuccess, showProgress and clearError switch which helper views are
 * visible and which tint is used. On save, visible view state is copied into the @State fields and
 * passed through StateSaver. On restore, those fields are read back and applied to the views
 * again.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.tordaria.zabava.utils.PhoneFormatter
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.form_edit_text.view.*
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.view.showKeyboardFor
import ru.rt.video.app.ext.view.hideView
import ru.rt.video.app.ext.view.showView
import ru.rt.video.app.ext.view.isViewVisible
import ru.rt.video.app.ext.widget.clearEditText

class FormEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @State
    var formText: String = ""

    @State
    var errorText: String = ""

    var onActionDone: ((text: String) -> Unit) = { }

    @State
    var formInputType: Int = 0

    @State
    var hasError: Boolean = false

    @State
    var hasSuccess: Boolean = false

    /**
     * A negative value means no length limit; the setter reapplies the input filters on every
     * assignment.
     */
    @State
    var inputMaxLength: Int = -1
        set(value) {
            field = value
            setMaxLength(value)
        }

    @State
    var hasProgress: Boolean = false

    @State
    var showPrefix: Boolean = false

    /**
     * Applied by showError. clearError swaps it back for defaultTintList, which is captured in
     * init before any error can be shown.
     */
    private val errorTintList: ColorStateList
    private val defaultTintList: ColorStateList?

    val phoneNumberMaskListener: TextWatcher by lazy {
        // Built on first access. This class never attaches it to the field, so a caller has to add
        // it as a text watcher.
        PhoneFormatter
            .createMaskWatcher(formEditText)
    }

    companion object {
        @JvmStatic
        fun showDefaultPrefix(view: FormEditText) {
            // Shows the prefix and also overwrites any prefix text that was set from XML.
            view.formPrefix.showView()
            view.formPrefix.text = "+7"
        }

        @JvmStatic
        fun showErrorMessage(view: FormEditText, message: String) {
            view.showError(message, addClearButton = false)
        }

        @JvmStatic
        fun getRawText(view: FormEditText): String = view.getTextWithPrefix(includingPlus = false)
    }

    init {
        inflate(context, R.layout.form_edit_text, this)
        context.obtainStyledAttributes(attrs, R.styleable.FormEditText).apply {
            // The prefix text falls back to "+7" even while hidden. getTextWithPrefix ignores it
            // unless the prefix is visible.
            try {
                val isPrefixVisible = getBoolean(R.styleable.FormEditText_fet_show_prefix, false)
                val prefixText = getString(R.styleable.FormEditText_fet_prefix)
                if (isPrefixVisible) formPrefix.showView()
                formPrefix.text = prefixText ?: "+7"

            } finally {
                // recycle runs in finally, so the TypedArray is released even if reading an
                // attribute throws.
                recycle()
            }

        }
        defaultTintList = formEditText.supportBackgroundTintList
        errorTintList = ColorStateList.valueOf(context.getColorCompat(R.color.coquelicot))

        // Both IME Done and a hardware Enter key-down call onActionDone. Empty text is ignored.
        // Returning true consumes every action, including ones not matched here. Calling
        // setOnEditorActionListener below replaces this whole handler.
        formEditText.setOnEditorActionListener { _, actionId, event ->
            when {
                actionId == EditorInfo.IME_ACTION_DONE -> {
                    formEditText.text?.let {
                        if (it.isNotEmpty()) {
                            onActionDone(it.toString())
                        }
                    }
                }
                event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                    formEditText.text?.let {
                        if (it.isNotEmpty()) {
                            onActionDone(it.toString())
                        }
                    }
                }

            }
            true
        }
    }

    private fun setMaxLength(maxLength: Int) {
        // Clearing the filters removes every filter, not only a previous length limit. For
        // example, setMaxLength(10) installs a single LengthFilter(10).
        if (maxLength < 0) {
            formEditText.filters = emptyArray()
            return
        }
        formEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun getTextWithPrefix(includingPlus: Boolean): String {
        //If prefix is visible, prepend it to text
        val text = (if (includingPlus) formEditText.text?.trim().toString() else formEditText.text.toString())
        // With prefix "+7" visible and text "(912) 345", the digits are joined to give "7912345".
        // In that case includingPlus has no effect, because trimming only removes non-digits that
        // are filtered out anyway.
        if (formPrefix.isViewVisible && formPrefix.text.isNotEmpty()) {
            return formPrefix.text.toString()
                .filter { symbol -> symbol.isDigit() }
                .plus(text.filter { symbol -> symbol.isDigit() })
        }
        return text
    }

    fun showError(message: String, addClearButton: Boolean) {
        hideProgress()
        // Without a clear button, the status icon keeps whatever state it already had. The click
        // handler empties the text but leaves the error shown.
        if (addClearButton) {
            formStatus.setImageResource(R.drawable.login_cross_error)
            formStatus.showView()
            formStatus.setOnClickListener {
                formEditText.setText("")
            }
        }
        formEditText.supportBackgroundTintList = errorTintList
        formError.showView()
        formError.text = message
    }

    fun showSuccess() {
        hideProgress()
        formStatus.setImageResource(R.drawable.login_tick_ok)
        // Removes a clear-text handler that showError may have left on the same icon.
        formStatus.setOnClickListener(null)
        formError.hideView()
        formStatus.showView()
    }

    fun clearError() {
        formEditText.supportBackgroundTintList = defaultTintList
        formError.hideView()
    }

    fun showProgress() {
        // Hides the status icon and any error first, so only the spinner is visible.
        formStatus.hideView()
        clearError()
        progressBar.showView()
    }

    fun hideProgress() {
        progressBar.hideView()
    }

    fun clearText() {
        formEditText.clearEditText()
    }

    fun showKeyboard() {
        formEditText.showKeyboardFor()
    }

    fun getFormEditText(): EditText =
        formEditText

    fun getFormError(): TextView =
        formError

    fun getHint(): String = textInputLayout.hint.toString()

    fun setHint(@StringRes hintRes: Int) {
        textInputLayout.hint = context.getString(hintRes)
    }

    fun setHint(hint: String) {
        textInputLayout.hint = hint
    }

    fun setInputType(type: Int) {
        formEditText.setInputType(type)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        formEditText.setOnEditorActionListener(listener)
    }

    fun setText(s: String) {
        formEditText.setText(s)
    }

    // Request focus once the field has been laid out
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        formEditText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so focus is requested once
                // per attach.
                formEditText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                formEditText.requestFocus()
            }
        })
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // StateSaver fills the @State fields before they are read below. The input type is set
        // before the text so the text uses the restored type.
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, state))
        formEditText.setInputType(formInputType)
        if (formText.isNotEmpty()) {
            formEditText.setText(formText)
        }
        if (errorText.isNotEmpty()) {
            formError.text = errorText
        }
        if (hasSuccess) {
            showSuccess()
        }
        if (hasError) {
            formError.showView()
        }
        // This runs after the error and success branches. showProgress hides the status icon and
        // the error, so a saved progress state overrides both.
        if (hasProgress) {
            showProgress()
        }
        if (showPrefix) {
            formPrefix.showView()
        }
        setMaxLength(inputMaxLength)
    }

    override fun onSaveInstanceState(): Parcelable {
        // The @State fields are only refreshed here. Between saves they do not track the views.
        formText = formEditText.text.toString()
        errorText = formError.text.toString()
        formInputType = formEditText.inputType
        hasError = formError.isViewVisible
        // Relies on hasError being assigned on the line above, so a visible icon next to an error
        // is not recorded as success.
        hasSuccess = formStatus.isViewVisible && !hasError
        hasProgress = progressBar.isViewVisible
        showPrefix = formPrefix.isViewVisible
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState())
    }
}
