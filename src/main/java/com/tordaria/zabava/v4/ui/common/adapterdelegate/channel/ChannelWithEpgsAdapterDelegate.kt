/*
 * Adapter delegate that claims ChannelWithEpgsItem entries in a UiItem list and creates a
 * ChannelWithEpgViewHolder row for each. It binds every row by passing the item, the shared events
 * handler and any change payloads to the view holder.
 */
package com.tordaria.zabava.v4.ui.common.adapterdelegate.channel

import android.view.ViewGroup
import com.tordaria.zabava.v4.ui.common.viewholder.ChannelWithEpgViewHolder
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate

class ChannelWithEpgsAdapterDelegate(private val uiEventsHandler: UiEventsHandler) :
    UiItemAdapterDelegate<ChannelWithEpgsItem, ChannelWithEpgViewHolder>() {

    /**
     * Claims the item by type alone; the list and position are ignored.
     */
    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        return item is ChannelWithEpgsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChannelWithEpgViewHolder {
        return ChannelWithEpgViewHolder.create(parent)
    }

    override fun onBindViewHolder(item: ChannelWithEpgsItem, viewHolder: ChannelWithEpgViewHolder, payloads: List<Any>) {
        viewHolder.bindAllViews(item, uiEventsHandler, payloads)
    }
}
