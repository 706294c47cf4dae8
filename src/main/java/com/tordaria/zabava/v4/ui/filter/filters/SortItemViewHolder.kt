/*
 * Holds a sort row view and animates its direction arrow.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import android.view.View
import android.widget.ImageView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SortItemViewHolder(val view: View) : DumbViewHolder(view) {

    /**
     * Rotates the arrow to an absolute angle over 250 ms, so calling again with the same angle
     * leaves it in place.
     */
    fun animateArrow(angle: Float) {
        itemView.findViewById<ImageView>(R.id.filterSortArrowIcon)!!
            .animate()
            .rotation(angle)
            .setDuration(250L)
            .start()
    }

    companion object
}
