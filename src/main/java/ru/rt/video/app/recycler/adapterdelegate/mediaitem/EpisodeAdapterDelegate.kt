/*
 * Shows only episode-type media items in a recycler list. isForViewType accepts a MediaItemItem
 * only when its mediaItem type is EPISODE. onCreateViewHolder builds an episode-style holder from
 * the calculator's row layout. onBindViewHolder passes the holder the media item, the events
 * handler and a lambda that returns the item's extras.
 */
package ru.rt.video.app.recycler.adapterdelegate.mediaitem

import android.view.ViewGroup

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.MediaItemType
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.MediaItemViewHolder

class EpisodeAdapterDelegate(
    private val uiCalculator: UiCalculator,
    private val uiEventsHandler: UiEventsHandler
) : UiItemAdapterDelegate<MediaItemItem, MediaItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): MediaItemViewHolder =
        MediaItemViewHolder.createEpisode(parent, uiCalculator.rowLayout)

    override fun onBindViewHolder(item: MediaItemItem, viewHolder: MediaItemViewHolder, payloads: List<Any>) {
        // Payloads are ignored here, so a bind that carries only a partial-update payload still
        // does a full bind.
        viewHolder.bind(item.mediaItem, uiEventsHandler, { item.extras })
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean =
        item is MediaItemItem && item.mediaItem.type == MediaItemType.EPISODE
}
