/*
 * Keeps the collapsed line limit in collapsedMaxLines and swaps maxLines between it and no limit
 * on each toggle.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows at most the lines set by setTextMaxLines until it is expanded; toggleExpand
 * switches between the two and tells the listener.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ExpandListener {
        fun onExpanded()
        fun onCollapsed()
    }

    /**
     * Int.MAX_VALUE means no limit, so until setTextMaxLines is called collapsing still shows
     * every line.
     */
    private var collapsedMaxLines = Int.MAX_VALUE
    private var expandListener: ExpandListener? = null

    var isExpanded = false
        private set

    fun setTextMaxLines(lines: Int) {
        collapsedMaxLines = lines
        // While expanded, the new limit is only stored; the next toggleExpand applies it.
        if (!isExpanded) maxLines = lines
    }

    fun setExpandListener(listener: ExpandListener?) {
        expandListener = listener
    }

    fun toggleExpand() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapsedMaxLines
        // Listeners are told after maxLines changes, so they see the new state.
        if (isExpanded) expandListener?.onExpanded() else expandListener?.onCollapsed()
    }
}
