/*
 * Shows the "My collection" list by handing each row to one of six delegates (media items, EPG
 * entries, large channels, load-more progress, load-more error and offline assets). The adapter
 * also answers whether the list has rows, starts the load-more spinner, and pushes download
 * updates to single rows as payloads. Item ids come from each row's stableId.
 */
package com.tordaria.zabava.v4.ui.mycollection.view.adapter

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.channel.ChannelLargeAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.epg.EpgAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.MediaItemAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.OfflineAssetAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

/**
 * [UiItemsAdapter] для списка медиа-контента "Моя коллекция".
 * @param uiEventsHandler обработчик UI-событий
 * @param uiCalculator калькулятор для расчета размеров Ui View
 */
class MyCollectionAdapter(
    uiEventsHandler: UiEventsHandler,
    uiCalculator: UiCalculator
) : UiItemsAdapter() {

    /**
     * Kept as public fields, unlike the other delegates, so code outside the adapter can reach
     * these two.
     */
    val mediaItemDelegate = MediaItemAdapterDelegate(uiCalculator, uiEventsHandler)
    val offlineAssetDelegate = OfflineAssetAdapterDelegate(uiCalculator, uiEventsHandler)

    /**
     * Every delegate shares the same calculator and events handler, except the progress delegate,
     * which takes neither.
     */
    init {
        delegatesManager.addDelegate(mediaItemDelegate)
        delegatesManager.addDelegate(EpgAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(ChannelLargeAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
        delegatesManager.addDelegate(offlineAssetDelegate)
    }

    /**
     * Counts every row in items, whatever its type.
     */
    fun hasItems() = items.isNotEmpty()

    fun showLoading() = addLoadMoreProgress()

    /**
     * The asset goes to the row as a payload, which the media item delegate applies; -1 (no row
     * for the asset) changes nothing.
     */
    fun updateOfflineAsset(position: Int, offlineAsset: OfflineAsset) {
        if (position != -1) notifyItemChanged(position, offlineAsset)
    }

    /**
     * RecyclerView uses this id only when stable ids are turned on; each row supplies it through
     * stableId.
     */
    override fun getItemId(position: Int): Long {
        return items[position].stableId
    }
}
