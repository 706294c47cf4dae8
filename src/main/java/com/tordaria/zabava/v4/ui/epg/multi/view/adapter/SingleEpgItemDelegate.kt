/*
 * Binds one programme card: shows start and end as HH:mm, sets the title and its colour, flags
 * whether it is the current programme, and posts the programme on click. The card's maximum width
 * is set once when the holder is created; the content's horizontal shift is reset on each bind
 * because holders are reused.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.utils.MaxWidthLinearLayout
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.SingleEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.timesync.formatAsString

internal class SingleEpgItemDelegate(
    private val uiEventsHandler: UiEventsHandler,
    adapter: MultiEpgItemsAdapter
) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.multi_epg_single_item))
            .also { EpgItemEventsListener.setCardMaxWidth(it) }
    }

    override fun bindItem(item: MultiEpgItem, items: List<ChannelEpgItem>, holder: RecyclerView.ViewHolder) {
        // These casts rely on matches accepting only SingleEpgItem and onCreateViewHolder
        // returning a DumbViewHolder.
        item as SingleEpgItem
        holder as DumbViewHolder

        val epg = item.epg

        // 20:00 to 21:30 is shown as "20:00 - 21:30".
        holder.containerView.requireViewById<TextView>(R.id.time).also {
            it.text = "${epg.startTime.formatAsString(TIME_FORMAT)}$TIME_DELIMITER" +
                "${epg.endTime.formatAsString(TIME_FORMAT)}"
        }
        holder.containerView.requireViewById<TextView>(R.id.title).also {
            it.text = epg.name
        }

        holder.containerView.requireViewById<TextView>(R.id.title).also {
            it.setTextColor(getEpgTitleColor(holder.itemView.context, epg))
        }

        // The new listener replaces any left from a previous bind and starts with whether
        // currentMinuteOffset lies inside this item.
        holder.itemView.also { view ->
            view.tag = EpgItemEventsListener(holder, item)
                .also { it.onCurrentChanged(adapter.dataHelper.isCurrentItem(item)) }
            view.setOnClickListener { uiEventsHandler.postDefaultEvent(epg) }
        }

        // A reused holder starts unshifted.
        holder.containerView.requireViewById<MaxWidthLinearLayout>(R.id.cardContent).also {
            it.translationX = 0f
        }
    }

    override fun matches(item: MultiEpgItem): Boolean =
        item is SingleEpgItem

    companion object {
        private const val TIME_FORMAT = "HH:mm"
        private const val TIME_DELIMITER = " - "
    }
}
