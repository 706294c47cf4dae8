/*
 * Shows media-position items that wrap a MediaItem in MediaItemViewHolder rows built from the
 * UiCalculator's row layout. onBindViewHolder casts the wrapped item and gives the holder a lambda
 * for extras. createExtras turns the position's data into three things: a relative-time label, a
 * progress timepoint and a viewed flag. It formats the label with the holder's view context.
 */
package ru.rt.video.app.recycler.adapterdelegate.mediaposition

import android.content.Context
import android.view.ViewGroup
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.MediaItemViewHolder
import ru.rt.video.app.utils.Extras
import ru.rt.video.app.utils.ExtrasLabel
import ru.rt.video.app.utils.timesync.formatRelative

class MediaItemPositionAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler
) : UiItemAdapterDelegate<MediaPositionItem, MediaItemViewHolder>() {

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is MediaPositionItem && item.mediaPosition.item is MediaItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): MediaItemViewHolder {
        return MediaItemViewHolder.create(parent, uiCalculator.rowLayout)
    }

    override fun onBindViewHolder(item: MediaPositionItem, viewHolder: MediaItemViewHolder, payloads: MutableList<Any>) {
        val mediaPosition = item.mediaPosition
        // This cast depends on isForViewType having accepted only positions whose item is a
        // MediaItem.
        val mediaItem = mediaPosition.item as MediaItem
        // The context is read from viewHolder.itemView inside the lambda, so the label is
        // formatted with the row view's own context.
        viewHolder.bind(mediaItem, uiEventsHandler, extrasFunc = { createExtras(mediaPosition, viewHolder.itemView.context) })
    }

    fun createExtras(position: MediaPosition, context: Context): Extras =
        Extras(
            label = ExtrasLabel(position.data.timestamp?.formatRelative(context) ?: ""),
            progress = position.data.timepoint,
            viewed = position.data.isViewed,
        )
}
