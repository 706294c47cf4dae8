package com.tordaria.zabava.v4.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid of [spanCount] spans laid out in [orientation]; with
 * [includeEdge] the outer cells get the gap on their outer sides too.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, horizontalSpace: Int, verticalSpace: Int, includeEdge: Boolean) :
        this(spanCount, horizontalSpace, verticalSpace, RecyclerView.VERTICAL, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val span = position % spanCount
        val line = position / spanCount
        // The gap across the spans is split so every cell gets the same width.
        val acrossSpace = if (orientation == RecyclerView.VERTICAL) horizontalSpace else verticalSpace
        val alongSpace = if (orientation == RecyclerView.VERTICAL) verticalSpace else horizontalSpace
        val before: Int
        val after: Int
        if (includeEdge) {
            // Edges included, spanCount 3, gap 30: spans 0, 1, 2 get before/after 30/10, 20/20,
            // 10/30, so neighbours meet at 10 + 20 = 30 and each cell loses 40.
            before = acrossSpace - span * acrossSpace / spanCount
            after = (span + 1) * acrossSpace / spanCount
        } else {
            // No edges, same numbers: 0/20, 10/10, 20/0, so the outer sides stay flush, inner gaps
            // are still 30 and each cell loses 20.
            before = span * acrossSpace / spanCount
            after = acrossSpace - (span + 1) * acrossSpace / spanCount
        }
        val lineBefore = if (includeEdge && line == 0) alongSpace else 0
        val lineAfter = alongSpace
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(before, lineBefore, after, lineAfter)
        } else {
            outRect.set(lineBefore, before, lineAfter, after)
        }
    }
}
