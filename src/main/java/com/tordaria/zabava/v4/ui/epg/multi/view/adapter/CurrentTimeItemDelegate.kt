/*
 * Draws the current-time marker of the multi-EPG grid. matches accepts only CurrentTimeItem, and
 * onCreateViewHolder inflates the current-time layout into a DumbViewHolder. bindItem copies the
 * item's ready-made text into the time view without formatting it.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.CurrentTimeItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * Adapter delegate that supports [CurrentTimeItem], it shows the item's time text.
 */
class CurrentTimeItemDelegate(adapter: MultiEpgItemsAdapter) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {
    override fun matches(item: MultiEpgItem): Boolean {
        return item is CurrentTimeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.multi_epg_current_time_item))
    }

    override fun bindItem(item: MultiEpgItem, items: List<ChannelEpgItem>, holder: RecyclerView.ViewHolder) {
        // The cast depends on matches sending only CurrentTimeItem here. Any other type would
        // throw ClassCastException.
        val currentTimeItem = item as CurrentTimeItem
        val viewHolder = holder as DumbViewHolder
        viewHolder.containerView.requireViewById<TextView>(R.id.time).text = currentTimeItem.text
    }
}
