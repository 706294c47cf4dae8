/*
 * Reserves space for a drawable divider below rows in getItemOffsets and paints it into that space
 * in onDraw, beneath the rows.
 */
package com.tordaria.zabava.v4.utils.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] as a full-width line under every row but the last, at the drawable's own height.
 */
class CustomDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        // The bottom offset equals the drawable height, so the drawn line fills exactly the
        // reserved gap.
        outRect.set(0, 0, 0, if (isLast) 0 else divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Stops before the last visible child, so with one child on screen nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
