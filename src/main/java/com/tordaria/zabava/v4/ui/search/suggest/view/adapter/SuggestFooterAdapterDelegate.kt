/*
 * Renders the footer row of the suggestion list by inflating a fixed layout and binding nothing,
 * so a footer item carries no data.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view.adapter

import android.view.ViewGroup
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.SuggestFooter
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SuggestFooterAdapterDelegate : UiItemAdapterDelegate<SuggestFooter, DumbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.suggest_footer))
    }

    /**
     * Left empty because the footer layout has no per-item content to fill.
     */
    override fun onBindViewHolder(item: SuggestFooter, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
    }

    /**
     * Matches on runtime type alone; the list and position are ignored.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean = item is SuggestFooter
}
