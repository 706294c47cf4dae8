/*
 * Shows a DateItem as a single line of text, formatting its date with a fixed pattern. The pattern
 * comes from the companion object through the public constructor.
 */
package ru.rt.video.app.recycler.adapterdelegate

import android.view.ViewGroup
import android.widget.TextView

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.R
import ru.rt.video.app.recycler.uiitem.DateItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

class DateLabelItemAdapterDelegate private constructor(private val dateFormat: String)
    : UiItemAdapterDelegate<DateItem, DumbViewHolder>() {

    /**
     * Callers can't pass their own pattern, because the primary constructor is private.
     */
    constructor() : this(defaultDateFormat)

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder =
            DumbViewHolder(parent.inflate(R.layout.text_item))

    override fun onBindViewHolder(item: DateItem, viewHolder: DumbViewHolder, payloads: MutableList<Any>) {
        val itemText = viewHolder.itemView.requireViewById<TextView>(R.id.itemText)
        // A null date sets the text to null, so the label shows as empty.
        itemText.text = item.date?.formatAsString(dateFormat)
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean = item is DateItem

    companion object {
        /**
         * Read only by the no-argument constructor, so changing it affects only delegates created
         * afterwards.
         */
        private var defaultDateFormat = "EEEE, dd MMMM"
    }
}
