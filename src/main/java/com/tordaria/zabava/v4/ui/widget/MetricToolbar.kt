/*
 * A toolbar that reports its new height to a single registered listener each time the view's size
 * changes, and setting a listener replaces the previous one.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar

class MetricToolbar : Toolbar {
    private var sizeChangeListener: OnSizeChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This runs on any size change, including width-only ones, so a listener can get the same
        // height twice, and with no listener set nothing happens.
        sizeChangeListener?.let {
            it.onHeightChanged(h)
        }
    }

    fun setOnSizeChangeListener(listener: OnSizeChangeListener) {
        sizeChangeListener = listener
    }

    interface OnSizeChangeListener {
        fun onHeightChanged(height: Int)
    }
}
