/*
 * Inflates a single name field and exposes two callbacks set by the host screen. Each text change
 * reports through buttonEnableAction whether the text is non-blank. The keyboard done action and
 * submitProfileName send the trimmed name through profileCreateAction.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.FormEditText

/**
 * The name form of the profile create screens: reports whether a name is entered and hands the
 * trimmed name to the create action on submit.
 */
class ProfileCreateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks default to no-ops, so edits or submits made before the host sets them are
     * dropped.
     */
    private var profileCreateAction: (String) -> Unit = {}
    private var buttonEnableAction: (Boolean) -> Unit = {}
    private val nameInput: FormEditText

    init {
        inflate(context, R.layout.profile_create_view, this)
        nameInput = findViewById<FormEditText>(R.id.profileCreateName)!!
        nameInput.setHint(R.string.profile_create_hint)
        nameInput.onActionDone = { submitProfileName() }
        nameInput.getFormEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text of only spaces counts as empty: "   " disables and " a" enables. The
                // callback runs only when the text changes, so the host sets the initial button
                // state.
                buttonEnableAction(!s.isNullOrBlank())
            }
        })
    }

    fun setProfileCreateAction(action: (String) -> Unit) {
        profileCreateAction = action
    }

    fun setButtonEnableAction(action: (Boolean) -> Unit) {
        buttonEnableAction = action
    }

    fun submitProfileName() {
        // Leading and trailing whitespace is removed, so "  Ann " is sent as "Ann".
        val name = FormEditText.getRawText(nameInput).trim()
        // A blank name is never sent, as on the profile edit screen.
        if (name.isNotEmpty()) profileCreateAction(name)
    }
}
