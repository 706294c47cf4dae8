/*
 * Renders text labels from string_label_item for StringLabelItem entries, taking the text either
 * from a string resource or from the item's own text. It handles no clicks and needs nothing in
 * its constructor.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.StringLabelItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class StringLabelItemAdapterDelegate : AbsListItemAdapterDelegate<UiItem, UiItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.string_label_item))
    }

    override fun onBindViewHolder(
        item: UiItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemStringLabel = (item as StringLabelItem)
        val viewHolder = viewHolder as DumbViewHolder
        // For example, resId -1 with text "Films" shows Films, while any other resId goes through
        // getString, which throws if that id is not a string resource.
        viewHolder.itemView.requireViewById<TextView>(R.id.labelText).apply {
            // -1 means there is no string resource, so the plain text is shown
            this.text = when (itemStringLabel.resId) {
                -1 -> itemStringLabel.text
                else -> viewHolder.itemView.context.getString(itemStringLabel.resId)
            }
        }
    }

    /**
     * onBindViewHolder casts to StringLabelItem, so this check is what keeps other UiItem types
     * away from that cast.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is StringLabelItem
    }
}
