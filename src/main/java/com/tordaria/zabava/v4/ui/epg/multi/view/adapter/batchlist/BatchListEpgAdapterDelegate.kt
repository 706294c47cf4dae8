/*
 * Binds BatchListItem entries to rows inflated from the batch list layout: each row shows the
 * programme's time range and name, a reminder mark and a divider between rows, and a click posts
 * the item as the default event to the UiEventsHandler given to the constructor.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordaria.zabava.v4.app4.R

import kotlinx.android.synthetic.main.multi_epg_batch_list_item.*

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.invisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.recycler.uiitem.BatchListItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

class BatchListEpgAdapterDelegate(private val uiEventsHandler: UiEventsHandler) : UiItemAdapterDelegate<BatchListItem, DumbViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder = DumbViewHolder(parent.inflate(R.layout.multi_epg_batch_list_item))

    override fun onBindViewHolder(item: BatchListItem, viewHolder: DumbViewHolder, payloads: List<Any>) {
        with(viewHolder) {
            // Both ends are formatted as HH:mm, so a start of 20:00 and an end of 21:30 give
            // "20:00 - 21:30".
            time.text = "${item.epg.startTime.formatAsString("HH:mm")} - ${item.epg.endTime.formatAsString("HH:mm")}"
            title.text = item.epg.name
            if (item.epg.hasReminder) reminder.show() else reminder.hide()
            if (item.isLastItem) divider.invisible() else divider.show()
            // The listener is set again on every bind, so a recycled row posts the item it
            // currently shows.
            itemView.setOnClickListener { uiEventsHandler.postDefaultEvent(item) }
        }
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean = item is BatchListItem
}
