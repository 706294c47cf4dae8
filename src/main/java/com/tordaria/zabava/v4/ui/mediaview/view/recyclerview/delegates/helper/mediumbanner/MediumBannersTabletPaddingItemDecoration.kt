/*
 * Gives banner items horizontal offsets so that the outer edges get none and each gap between
 * neighbours is twice the spacing: the first item gets only a right offset, the last only a left
 * one, and the rest get both.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.mediumbanner

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MediumBannersTabletPaddingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)

        when {
            // The last-item test comes first, so a one-item list gets only a left offset; a null
            // adapter never matches, and the NO_POSITION value -1 falls to the both-sides branch.
            itemPosition == parent.adapter?.itemCount?.minus(1) -> outRect.left = spacing
            itemPosition == 0 -> outRect.right = spacing
            else -> {
                outRect.right = spacing
                outRect.left = spacing
            }
        }
    }
}
