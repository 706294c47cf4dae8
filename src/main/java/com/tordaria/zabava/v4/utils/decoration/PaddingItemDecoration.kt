/*
 * Offsets every item by half of dividerSize on all four sides, so neighbours sit one divider
 * apart. Integer division drops an odd remainder: a dividerSize of 5 gives 2 per side.
 */
package com.tordaria.zabava.v4.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Half of the divider on every side of an item, so neighbouring items are one divider apart.
 */
class PaddingItemDecoration(private val dividerSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = dividerSize / 2
        outRect.set(half, half, half, half)
    }
}
