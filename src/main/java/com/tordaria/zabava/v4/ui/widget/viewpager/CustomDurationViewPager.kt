package com.tordaria.zabava.v4.ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

class CustomDurationViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ViewPager(context, attrs) {

    /**
     * Stays null if the reflection in init throws; setScrollDurationFactor then does nothing.
     */
    private var scroller: CustomDurationScroller? = null

    init {
        try {
            // Field "e" is replaced with the custom scroller; field "b" is read with get(null), so
            // it must be static and hold an Interpolator.
            val scrollerField = ViewPager::class.java.getDeclaredField("e")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("b")
            interpolatorField.isAccessible = true

            scroller = CustomDurationScroller(context, interpolatorField.get(null) as Interpolator)
            scrollerField.set(this, scroller)
        } catch (ignore: Exception) {
        }
    }

    /*
     * Set the factor by which the duration of sliding animation will change while swiping - factor of 2.0 means
     * that duration will be 2.0 times slower.
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        scroller?.scrollFactor = scrollFactor
    }
}
