/*
 * Shows media-position list items that wrap a Channel, using large channel view holders.
 * isForViewType picks these items, onCreateViewHolder builds the holder with the shared
 * UiCalculator, and onBindViewHolder hands the channel and the events handler to the holder.
 */
package ru.rt.video.app.recycler.adapterdelegate.mediaposition

import android.view.ViewGroup
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.ChannelLargeViewHolder

class ChannelPositionAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val uiCalculator: UiCalculator
) : UiItemAdapterDelegate<MediaPositionItem, ChannelLargeViewHolder>() {

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is MediaPositionItem && item.mediaPosition.item is Channel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ChannelLargeViewHolder {
        return ChannelLargeViewHolder.create(parent, uiCalculator)
    }

    override fun onBindViewHolder(item: MediaPositionItem, viewHolder: ChannelLargeViewHolder, payloads: MutableList<Any>) {
        // This cast depends on isForViewType having accepted only items whose wrapped item is a
        // Channel.
        val channel = item.mediaPosition.item as Channel
        // The extras lambda returns the item's own extras unchanged, so nothing is derived from
        // the position's data here.
        viewHolder.bind(channel, uiEventsHandler) { item.extras }
    }
}
