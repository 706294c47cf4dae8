/*
 * Renders section headers in the suggestion list. A SuggestHeader supplies only a string resource
 * id, which is resolved against the row's context and shown in the single text view of the
 * inflated layout.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.SuggestHeader
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SuggestHeaderAdapterDelegate : UiItemAdapterDelegate<SuggestHeader, DumbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.suggest_header))
    }

    override fun onBindViewHolder(item: SuggestHeader, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
        val itemView = viewHolder.itemView
        // The view must exist in the header layout, because the not-null assertion throws
        // otherwise.
        val title: TextView = itemView.findViewById(R.id.suggestHeader)!!
        // getText keeps any styling stored in the string resource, which getString would drop.
        title.text = itemView.context.getText(item.resId)
    }

    /**
     * Matches on runtime type alone; the list and position are ignored.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean = item is SuggestHeader
}
