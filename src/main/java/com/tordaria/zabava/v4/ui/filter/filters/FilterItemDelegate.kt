/*
 * Renders a plain filter option row: it inflates the filter_item layout, shows the option's name,
 * shows a check icon only when the option is selected, and posts the option to the events handler
 * on click.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate

class FilterItemDelegate(private val eventsHandler: UiEventsHandler) :
    UiItemAdapterDelegate<FilterOptionUiItem, FilterItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FilterItemViewHolder {
        return FilterItemViewHolder(
            parent.inflate(R.layout.filter_item)
        )
    }

    /**
     * Matches only FilterOptionUiItem, so a SortOptionUiItem is never claimed here even though it
     * also wraps a FilterOption.
     */
    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        return item is FilterOptionUiItem
    }

    override fun onBindViewHolder(item: FilterOptionUiItem, viewHolder: FilterItemViewHolder, payloads: List<Any>) {
        val filterOption = item.filterOption
        val view = viewHolder.view
        view.findViewById<TextView>(R.id.filterName)!!.text = filterOption.name
        view.findViewById<ImageView>(R.id.filterSelectedIcon)!!
            .visibility = if (filterOption.isSelected) {
            View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when
            // selection changes.
            View.INVISIBLE
        }
        // The listener is replaced on each bind, so a recycled view posts the option it now shows.
        view.setOnClickListener {
            eventsHandler.postDefaultEvent(filterOption)
        }
    }
}
