/*
 * Sizes a pager vertically to a caller-set height or, failing that, to its tallest child measured
 * with no height limit.
 */
package com.tordaria.zabava.v4.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] which is capable of measure height independent of current selected page
 */
class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Any non-zero value skips child measurement; 0 means wrap to the tallest child.
     */
    var predefinedHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        if (predefinedHeight != 0) {
            height = predefinedHeight
        } else {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val h = view.measuredHeight
                if (h > height) height = h
            }
        }

        // EXACTLY makes the base pager use this height; with no children and 0 preset, the height
        // is 0.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
