/*
 * Offsets each item of a linear list on its start side (top, or left when isHorizontal) and its
 * end side (bottom or right), leaving the cross-axis sides at zero.
 */
package com.tordaria.zabava.v4.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] between neighbouring items of a linear list; the first and last items get one
 * on their outer side only when asked.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val isHorizontal: Boolean = false,
    private val withStartSpace: Boolean = false,
    private val withEndSpace: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        // Only adapter position 0 can get a leading gap. Every item gets a trailing gap except the
        // last one, judged by state.itemCount, unless withEndSpace is set.
        val start = if (isFirst && withStartSpace) space else 0
        val end = if (isLast && !withEndSpace) 0 else space
        if (isHorizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
