/*
 * Shows timeline entries in the multi-EPG list: onCreateViewHolder inflates the timeline layout
 * into a DumbViewHolder, matches accepts only TimelineItem, and bindItem copies the item's text
 * into the time view.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordaria.zabava.v4.app4.R

import kotlinx.android.synthetic.main.multi_epg_timeline_item.view.*

import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.uiitem.TimelineItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class TimelineItemDelegate(adapter: MultiEpgItemsAdapter) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DumbViewHolder(parent.inflate(R.layout.multi_epg_timeline_item))

    override fun matches(item: MultiEpgItem): Boolean = item is TimelineItem

    override fun bindItem(item: MultiEpgItem, items: List<ChannelEpgItem>, viewHolder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException on other types, so bindItem relies on matches
        // routing only TimelineItem here and on onCreateViewHolder building a DumbViewHolder.
        item as TimelineItem
        val holder = viewHolder as DumbViewHolder
        val time = holder.containerView.time
        time.text = item.text
    }
}
