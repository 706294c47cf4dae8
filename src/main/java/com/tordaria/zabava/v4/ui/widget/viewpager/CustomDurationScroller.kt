/*
 * Scroller that scales the duration of every startScroll call by a mutable factor before passing
 * it on.
 */
package com.tordaria.zabava.v4.ui.widget.viewpager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

internal class CustomDurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    /**
     * Scale factor used by {@link #startScroll()}
     */
    var scrollFactor = 1.0

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Example: factor 2.0 and 250 ms gives 500 ms; toInt drops any fraction.
        super.startScroll(startX, startY, dx, dy, (scrollFactor * duration).toInt())
    }
}
