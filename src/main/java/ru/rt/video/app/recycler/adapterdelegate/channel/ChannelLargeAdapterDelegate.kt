/*
 * Adapts ChannelItem entries for a recycler list. It builds ChannelLargeViewHolder instances sized
 * through the shared UiCalculator, and binds each item's channel with the UiEventsHandler.
 */
package ru.rt.video.app.recycler.adapterdelegate.channel

import android.view.ViewGroup

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.ChannelItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.ChannelLargeViewHolder

class ChannelLargeAdapterDelegate(
        private val uiCalculator: UiCalculator,
        private val uiEventsHandler: UiEventsHandler) : UiItemAdapterDelegate<ChannelItem, ChannelLargeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ChannelLargeViewHolder {
        return ChannelLargeViewHolder.create(parent, uiCalculator)
    }

    override fun onBindViewHolder(item: ChannelItem, viewHolder: ChannelLargeViewHolder, payloads: List<Any>) {
        // Extras go in as a lambda over the bound item, so the holder reads item.extras only when
        // it calls extrasFunc. Payloads are ignored, so every bind redraws the whole channel.
        viewHolder.bind(item.channel, uiEventsHandler, extrasFunc = { item.extras })
    }

    override fun isForViewType(item: UiItem, items: List<UiItem>, position: Int): Boolean {
        // The item is matched by its runtime type alone; position and the list are not consulted.
        return item is ChannelItem
    }
}
