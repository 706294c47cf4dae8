/*
 * Shows a media item's page as a list of MediaBlock rows, each drawn by the first registered
 * delegate that claims it, with a fallback delegate for the rest. updateMediaBlocks replaces the
 * whole list. The other update methods change the MediaItemMediaBlock rows in place and then
 * rebind them, so they depend on the blocks in items being the same instances the caller holds.
 */
package com.tordaria.zabava.v4.ui.vod.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaViewFallbackAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.vod.view.MediaItemMediaBlock
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.database.download.entity.Deleted
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

class MediaItemAdapter(
    supportAdapterDelegate: SupportTransparentAdapterDelegate,
    mediaItemInfoAdapterDelegate: MediaItemInfoAdapterDelegate,
    serialInfoAdapterDelegate: SerialInfoAdapterDelegate,
    shelfMediaItemBlockAdapterDelegate: ShelfMediaItemBlockAdapterDelegate,
    shelfTabsBlockAdapterDelegate: ShelfTabsBlockAdapterDelegate
) : ListDelegationAdapter<List<MediaBlock>>() {

    init {
        // Starts with an empty list so the update methods can run before updateMediaBlocks
        // supplies any data.
        items = ArrayList()
        // Order matters here: the delegates manager uses the first delegate whose isForViewType
        // accepts a row, so the serial delegate is asked before the general media-item one.
        delegatesManager.apply {
            addDelegate(supportAdapterDelegate)
            addDelegate(serialInfoAdapterDelegate)
            addDelegate(mediaItemInfoAdapterDelegate)
            addDelegate(shelfMediaItemBlockAdapterDelegate)
            addDelegate(shelfTabsBlockAdapterDelegate)
            setFallbackDelegate(MediaViewFallbackAdapterDelegate())
        }
    }

    fun updateColors(lightColor: Int, darkColor: Int, textColor: Int) {
        if (items.isNotEmpty()) {
            val itemForUpdate = items.firstOrNull { it is MediaItemMediaBlock }
            // Acts only when the first MediaItemMediaBlock's lightColor differs from the new one,
            // so calling again with the same lightColor changes nothing and triggers no rebind.
            if (itemForUpdate is MediaItemMediaBlock && itemForUpdate.lightColor != lightColor) {
                items.forEach {
                    if (it is MediaItemMediaBlock) {
                        it.lightColor = lightColor
                        it.darkColor = darkColor
                        it.textColor = textColor
                    } else {
                        // Rows other than the media item take the dark color as their plain color.
                        it.color = darkColor
                    }
                }
                // Rebinds every row, since all of them were recolored.
                notifyItemRangeChanged(0, items.size)
            }
        }
    }

    fun updateDownloadButton(recyclerView: RecyclerView, offlineAssets: List<OfflineAsset>) {
        items.forEachIndexed { index: Int, mediaBlock: MediaBlock ->
            if (mediaBlock is MediaItemMediaBlock) {
                // Replace stored assets with the new ones, skipping deleted assets
                mediaBlock.offlineAssets.removeAll { recordedAsset ->
                    offlineAssets.any { newAsset -> newAsset.mediaItemId == recordedAsset.mediaItemId && newAsset.assetId == recordedAsset.assetId }
                }
                mediaBlock.offlineAssets.addAll(offlineAssets.filter { it.state !is Deleted })

                // Returns null for rows not laid out on screen. Those rows pick up the new assets
                // from the block when they are bound later, since no notify call is made here.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                if (viewHolder is MediaItemInfoAdapterDelegate.MediaItemInfoViewHolder) {
                    viewHolder.bindDownloadControl(mediaBlock)
                }
            }
        }
    }

    fun updatePurchaseOptions(purchaseOptions: ArrayList<PurchaseOption>) {
        items.forEachIndexed { index, mediaBlock ->
            if (mediaBlock is MediaItemMediaBlock) {
                // Every media-item row gets the same list instance, and then only that row is
                // rebound.
                mediaBlock.mediaItemFullInfo.purchaseOptions = purchaseOptions
                notifyItemChanged(index)
            }
        }
    }

    fun updateMediaBlocks(data: List<MediaBlock>) {
        items = data
        // Does a full refresh, because the new list may differ from the old one in size and order.
        notifyDataSetChanged()
    }

    fun updatePurchaseButtonsState(state: PurchaseButtonsHelper.State) {
        items.forEachIndexed { index, element ->
            if (element is MediaItemMediaBlock) {
                element.purchaseButtonsState = state
                notifyItemChanged(index)
            }
        }
    }

    fun updateFavoriteState(favorite: Boolean) {
        items.forEachIndexed { index, element ->
            if (element is MediaItemMediaBlock) {
                element.mediaItemFullInfo.isFavorite = favorite
                notifyItemChanged(index)
            }
        }
    }
}
