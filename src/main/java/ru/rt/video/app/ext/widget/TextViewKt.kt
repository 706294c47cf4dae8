/*
 * Extension helpers for text widgets: strip the underline from link spans while keeping the links,
 * set HTML text with a switch on API level, and empty an edit field.
 */
@file:JvmName("TextViewKt")

package ru.rt.video.app.ext.widget

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.EditText
import android.widget.TextView

fun TextView.removeUnderlineFromUrls() {
    // Link span that is drawn without an underline
    class UrlSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.isUnderlineText = false
        }
    }

    val s = text
    val spannable = SpannableString(s)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in spans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // Start and end are read before removal because a removed span no longer has a position;
        // the new span then covers exactly the old range.
        spannable.removeSpan(span)
        val url = span.url
        val span2 = UrlSpanNoUnderline(url)
        spannable.setSpan(span2, start, end, 0)
    }
    text = spannable
}

fun TextView.fromHtml(text: String) {
    // From API 24 the mode flag is required, and FROM_HTML_MODE_LEGACY matches how the
    // one-argument call parses on earlier versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    } else {
        @Suppress("DEPRECATION")
        setText(Html.fromHtml(text))
    }
}

fun EditText.clearEditText() {
    setText("")
}
