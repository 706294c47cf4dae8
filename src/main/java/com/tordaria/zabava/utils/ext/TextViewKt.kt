/*
 * Replaces whatever the clipboard held with the view's text as it is at call time, using a null
 * label.
 */
package com.tordaria.zabava.utils.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

/** Puts the view's text on the clipboard. */
fun copyText(textView: TextView) {
    val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, textView.text))
}
