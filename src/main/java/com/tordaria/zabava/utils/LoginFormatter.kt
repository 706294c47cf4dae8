/*
 * Binds BaseLoginFormatter to an EditText: it registers as the field's text watcher on
 * construction and maps cursor calls to the selection. It replaces text with itself detached, so
 * its own rewrite does not retrigger it.
 */
package com.tordaria.zabava.utils

import android.text.TextWatcher
import android.widget.EditText

class LoginFormatter(
    private val editText: EditText,
    onTextChangedCallback: (String) -> Unit
) : BaseLoginFormatter(onTextChangedCallback) {
    init {
        editText.addTextChangedListener(this)
    }

    override fun getCursorOffset() = editText.selectionStart

    override fun setCursorPosition(position: Int) = editText.setSelection(position)

    override fun setCurrentText(text: String) {
        editText.removeTextChangedListener(this)
        editText.text.clear()
        editText.append(text)
        editText.addTextChangedListener(this)
    }
}
