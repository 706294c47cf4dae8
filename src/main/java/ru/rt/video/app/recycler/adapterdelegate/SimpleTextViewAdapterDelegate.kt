/*
 * Shows a single clickable title from simple_text_view_item for SimpleTextViewItem entries.
 * Binding only applies the item's visibility and wires the tap, so the title text comes from the
 * inflated layout.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.SimpleTextViewItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class SimpleTextViewAdapterDelegate(private val uiEventsHandler: UiEventsHandler) : UiItemAdapterDelegate<SimpleTextViewItem, DumbViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.simple_text_view_item))
    }

    override fun onBindViewHolder(
        item: SimpleTextViewItem,
        viewHolder: DumbViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemSimple = (item as SimpleTextViewItem)
        val viewHolder = viewHolder as DumbViewHolder
        // requireViewById throws rather than returning null if the layout has no title view;
        // visibility takes the item's View visibility constant as it is.
        viewHolder.itemView.requireViewById<TextView>(R.id.title).apply {
            this.visibility = itemSimple.visibility
        }
        // The listener goes on the title, not the whole row, and posts the SimpleTextViewItem
        // itself. Rebinding replaces the listener, so a tap always reports the item currently
        // bound.
        viewHolder.itemView.requireViewById<TextView>(R.id.title).setOnClickListener {
            uiEventsHandler.postDefaultEvent(itemSimple)
        }
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is SimpleTextViewItem
    }
}
