/*
 * Binds the card for a BatchEpgItem, one card standing for several programmes of a channel. A
 * holder is created by inflating multi_epg_batch_item and capping the card width once. On each
 * bind, the card shows a time range from the first programme's start to the last one's end, plus
 * the batch's own epg title in a colour that depends on its time state. The bind also attaches an
 * EpgItemEventsListener told whether the batch is current and sets click handlers that post events
 * through UiEventsHandler.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.MaxWidthLinearLayout
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.BatchEpgItem
import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

class BatchEpgItemDelegate(  private val uiEventsHandler: UiEventsHandler,
                             adapter: MultiEpgItemsAdapter
) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {
    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = DumbViewHolder(
            parent.inflate(
                R.layout.multi_epg_batch_item
            )
        )
        // The width cap is set once when the holder is created, not on every bind.
        EpgItemEventsListener.Companion.setCardMaxWidth(holder)
        return holder
    }

    override fun bindItem(item: MultiEpgItem, list: List<ChannelEpgItem>, holder: RecyclerView.ViewHolder) {

        // This cast relies on matches() accepting only BatchEpgItem. The holder cast below relies
        // on onCreateViewHolder always building a DumbViewHolder.
        val batchEpgItem = item as BatchEpgItem
        holder as DumbViewHolder
        (holder.containerView?.findViewById<View>(R.id.time) as TextView).text =
            batchEpgItem.epgs.first().startTime.formatAsString(
                "HH:mm"
            ) + " - " +
                    batchEpgItem.epgs.last().endTime.formatAsString("HH:mm")
        (holder.containerView?.findViewById<View>(R.id.title) as TextView).text = batchEpgItem.epg.name
        (holder.containerView?.findViewById<View>(R.id.title) as TextView).setTextColor(
            BaseMultiEpgDelegate.Companion.getEpgTitleColor(
                holder.itemView.getContext(), batchEpgItem.epg
            )
        )
        // A new listener is built on every bind and kept in itemView.tag, so code holding only the
        // view can reach it.
        val listener: EpgItemEventsListener = EpgItemEventsListener(holder, batchEpgItem)
        listener.onCurrentChanged(adapter.dataHelper.isCurrentItem(batchEpgItem))
        holder.itemView.tag = listener
        // Tapping the card posts the batch's epg, while the "more" button posts the whole
        // BatchEpgItem.
        holder.itemView.setOnClickListener {
            uiEventsHandler.postDefaultEvent(batchEpgItem.epg)
        }
        (holder.containerView?.findViewById<View>(R.id.more) as AppCompatImageView).setOnClickListener {
            uiEventsHandler.postDefaultEvent(batchEpgItem)
        }
        (holder.containerView?.findViewById<View>(
            R.id.cardContent
        ) as MaxWidthLinearLayout).translationX = 0f
    }

    override fun matches(item: MultiEpgItem): Boolean {
        return item is BatchEpgItem
    }
}
