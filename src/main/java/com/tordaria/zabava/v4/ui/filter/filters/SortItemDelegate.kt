/*
 * Renders a sort option row with its name, a selection icon and an arrow rotated to show the sort
 * direction. Clicking the row posts the option, first flipping its direction when it is already
 * selected.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tordaria.zabava.common.filter.SortOption
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.SortDir
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate

class SortItemDelegate(private val eventsHandler: UiEventsHandler) :
    UiItemAdapterDelegate<SortOptionUiItem, SortItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): SortItemViewHolder {
        return SortItemViewHolder(parent.inflate(R.layout.filter_sort_item))
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        return item is SortOptionUiItem
    }

    override fun onBindViewHolder(item: SortOptionUiItem, viewHolder: SortItemViewHolder, payloads: List<Any>) {
        // Assumes each SortOptionUiItem wraps a SortOption; any other FilterOption throws
        // ClassCastException here.
        val option = item.filterOption as SortOption
        val view = viewHolder.view
        view.findViewById<TextView>(R.id.filterSortName)!!.text = option.sortItem.name
        view.findViewById<ImageView>(R.id.filterSortSelectedIcon)!!
            .visibility = if (option.isSelected) View.VISIBLE else View.INVISIBLE
        // ASC turns the arrow to 270 degrees and DESC to 90, half a turn apart; the animation runs
        // on every bind, starting from the arrow's current angle.
        when (option.sortItem.sortDir) {
            SortDir.ASC -> viewHolder.animateArrow(270f)
            SortDir.DESC -> viewHolder.animateArrow(90f)
        }
        view.setOnClickListener {
            // Clicking an already selected option flips its sort direction
            if (option.isSelected) {
                // toggleSortDir changes the option object itself, so the posted event carries the
                // new direction; the arrow only turns when the row is bound again.
                option.toggleSortDir()
            }
            eventsHandler.postDefaultEvent(option)
        }
    }
}
