/*
 * Shows media-position items that wrap an Epg in EpgViewHolder rows. Selection checks the wrapped
 * item's type, and creation calls EpgViewHolder.create with the UiCalculator. Binding passes the
 * holder a lambda that builds Extras from the position's saved playback data.
 */
package ru.rt.video.app.recycler.adapterdelegate.mediaposition

import android.view.ViewGroup
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.recycler.uiitem.MediaPositionItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.EpgViewHolder
import ru.rt.video.app.utils.Extras

class EpgPositionAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    private val uiCalculator: UiCalculator
) : UiItemAdapterDelegate<MediaPositionItem, EpgViewHolder>() {

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean {
        return item is MediaPositionItem && item.mediaPosition.item is Epg
    }

    override fun onCreateViewHolder(parent: ViewGroup): EpgViewHolder {
        return EpgViewHolder.create(parent, uiCalculator)
    }

    override fun onBindViewHolder(item: MediaPositionItem, viewHolder: EpgViewHolder, payloads: MutableList<Any>) {
        // This cast is sound only because isForViewType accepted this item after checking for the
        // same Epg type.
        val epg = item.mediaPosition.item as Epg
        // createExtras runs only when the holder invokes the lambda, not during this bind call
        // itself.
        viewHolder.bind(epg, uiEventsHandler) { createExtras(item.mediaPosition) }
    }

    /**
     * Copies timepoint into progress and isViewed into viewed. No label is set, unlike the
     * MediaItem delegate's extras.
     */
    fun createExtras(position: MediaPosition): Extras =
        Extras(
            progress = position.data.timepoint,
            viewed = position.data.isViewed,
        )
}
