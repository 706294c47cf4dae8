/*
 * Renders a TextWithIconItem as a clickable row with text and icon. A click forwards the item to
 * the shared UI events handler as its default event.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.TextWithIconItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.IResourceResolver

class AddBankCardAdapterDelegate(
        private val uiEventsHandler: UiEventsHandler, private val resourceResolver: IResourceResolver
) : UiItemAdapterDelegate<TextWithIconItem, DumbViewHolder>() {

    /**
     * Every row uses the text_with_icon layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder = DumbViewHolder(parent.inflate(R.layout.text_with_icon))

    override fun onBindViewHolder(item: TextWithIconItem, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
        // The listener is set again on each bind, so a recycled holder reports the item it
        // currently shows.
        viewHolder.itemView.setOnClickListener { uiEventsHandler.postDefaultEvent(item) }
        // Throws if the layout lacks the text or icon view.
        viewHolder.itemView.findViewById<TextView>(R.id.text)!!.text = item.text
        viewHolder.itemView.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(item.icon)
        // The background is set on every bind, so every row gets the black_20 colour.
        viewHolder.itemView.setBackgroundColor(resourceResolver.getColor(R.color.black_20))
    }

    /**
     * Claims every TextWithIconItem, whatever its position in the list.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean = item is TextWithIconItem
}
