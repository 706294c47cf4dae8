/*
 * Records whether the list is dragging or settling and which axis the latest scroll delta
 * favoured; allowsHorizontal and allowsVertical return true while idle and, during a scroll,
 * refuse only the axis opposite the detected one.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.layout

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import timber.log.Timber

class ScrollDirectionListener : RecyclerView.OnScrollListener() {
    enum class Axis { X, Y, NONE }

    // scroll delta up to which no direction is detected
    private val threshold = 5

    private var scrolling = false
    private var axis: Axis = Axis.NONE

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> scrolling = true
            RecyclerView.SCROLL_STATE_IDLE -> scrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // For example, dx 4 and dy 3 give NONE, which blocks neither axis; dx 12 and dy -20 give
        // Y; equal deltas above 5 also give Y.
        axis = if (abs(dx) <= threshold && abs(dy) <= threshold) {
            Axis.NONE
        } else if (abs(dx) > abs(dy)) {
            Axis.X
        } else Axis.Y
        Timber.d("onScrolled (dx = $dx, dy = $dy)")
    }

    fun allowsHorizontal(): Boolean {
        return !scrolling || (scrolling && axis != Axis.Y)
    }

    fun allowsVertical(): Boolean {
        return !scrolling || (scrolling && axis != Axis.X)
    }
}
