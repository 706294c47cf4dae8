/*
 * Shows every MediaItemItem in a recycler list and keeps a running list of offline download assets
 * that its holders use for download state. A bind that carries an OfflineAsset payload swaps that
 * asset into offlineAssets and calls updateState. Any other bind calls the full bind with the
 * stored list. isForViewType accepts all MediaItemItem entries, episodes included, without
 * checking the type.
 */
package ru.rt.video.app.recycler.adapterdelegate.mediaitem

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import com.bumptech.glide.RequestBuilder

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.MediaItemViewHolder
import ru.rt.video.app.utils.Extras

class MediaItemAdapterDelegate @JvmOverloads constructor(
    private val uiCalculator: UiCalculator?,
    private val uiEventsHandler: UiEventsHandler,
    private val requestBuilder: RequestBuilder<Drawable>? = null
) : UiItemAdapterDelegate<MediaItemItem, MediaItemViewHolder>() {

    /**
     * Shared by every holder this delegate binds. It is filled by assigning a new list, or changed
     * one asset at a time by payload binds.
     */
    var offlineAssets: MutableList<OfflineAsset> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup): MediaItemViewHolder =
        MediaItemViewHolder.create(parent, uiCalculator?.rowLayout)

    override fun onBindViewHolder(item: MediaItemItem, viewHolder: MediaItemViewHolder, payloads: List<Any>) {
        // Only the first OfflineAsset in the payloads is used; any other OfflineAsset in the same
        // batch is skipped.
        val updatePayload = payloads.filterIsInstance<OfflineAsset>()
            .firstOrNull()

        if (updatePayload != null) {
            // An offline asset payload replaces the stored asset and only refreshes the download state
            offlineAssets.removeAll { it.mediaItemId == updatePayload.mediaItemId && it.assetId == updatePayload.assetId }
            // Removing before adding keeps at most one entry for each mediaItemId and assetId
            // pair. For example, a second payload for item 5, asset 7 replaces the first entry
            // instead of adding a duplicate.
            offlineAssets.add(updatePayload)
            // The lambda ignores its MediaItem argument and always returns this item's extras.
            val extrasFunc: (MediaItem) -> Extras = { item.extras }
            viewHolder.updateState(item.mediaItem, extrasFunc(item.mediaItem), listOf(updatePayload))
        } else {
            // The full bind gets the whole offlineAssets list, while updateState above gets only
            // the single new asset.
            viewHolder.bind(
                item.mediaItem,
                uiEventsHandler,
                { item.extras },
                requestBuilder,
                offlineAssets
            )
        }
    }

    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean =
        item is MediaItemItem

}
