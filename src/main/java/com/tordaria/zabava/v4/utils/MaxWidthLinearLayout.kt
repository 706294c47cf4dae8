/*
 * Caps the width a LinearLayout measures with: when maxWidth is set and smaller than the width the
 * parent offers, the width spec is rebuilt around maxWidth before normal measuring runs.
 */
package com.tordaria.zabava.v4.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaxWidthLinearLayout : LinearLayout {

    var maxWidth: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        val specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val width = specWidth - 1
        // This applies only when 1 <= maxWidth < spec size, and 0 turns the cap off; with spec
        // 1080 and maxWidth 600 the spec becomes 600 in the same mode.
        if (maxWidth in 1..width) {
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, widthMode)
        }
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }
}
