/*
 * Height-based counterpart of ExpandableTextView: collapsedMaxHeight holds the limit, toggle swaps
 * maxHeight, and no listener is told.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its text up to a set height and the whole text once expanded.
 */
class ExpandableTextViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var collapsedMaxHeight = Int.MAX_VALUE

    var isExpanded = false
        private set

    fun setTextMaxHeight(maxHeight: Int) {
        collapsedMaxHeight = maxHeight
        // this. refers to the view's maxHeight, which the parameter hides; while expanded, the
        // value waits for the next toggle.
        if (!isExpanded) this.maxHeight = maxHeight
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxHeight = if (isExpanded) Int.MAX_VALUE else collapsedMaxHeight
    }
}
