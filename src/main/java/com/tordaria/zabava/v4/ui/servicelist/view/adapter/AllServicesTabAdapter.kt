/*
 * Renders the blocks of one all-services tab, choosing a delegate by the type of each block. The
 * delegates manager gives a block to the first registered delegate whose isForViewType accepts it,
 * so registration order settles any overlap between delegates. A block that no delegate accepts is
 * drawn by the fallback delegate. setMediaBlocks swaps the whole list and redraws every row, with
 * no diffing.
 */
package com.tordaria.zabava.v4.ui.servicelist.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaViewFallbackAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

class AllServicesTabAdapter(
    shelfTabsAdapterDelegate: ShelfTabsBlockAdapterDelegate,
    allServicesBlockAdapterDelegate: AllServicesBlockAdapterDelegate,
    shelfMediaItemBlockAdapterDelegate: ShelfMediaItemBlockAdapterDelegate,
    shelfLargeBannerBlockAdapterDelegate: ShelfLargeBannerBlockAdapterDelegate,
    shelfMediumBannerBlockAdapterDelegate: ShelfMediumBannerBlockAdapterDelegate,
    shelfSmallBannerBlockAdapterDelegate: ShelfSmallBannerBlockAdapterDelegate,
    shelfChannelBlockAdapterDelegate: ShelfChannelBlockAdapterDelegate,
    shelfTabsBlockAdapterDelegate: ShelfTabsBlockAdapterDelegate
) : ListDelegationAdapter<List<MediaBlock>>() {

    init {
        // Starts with an empty list, so the adapter shows no rows until setMediaBlocks is called.
        items = arrayListOf()
        delegatesManager.addDelegate(shelfMediaItemBlockAdapterDelegate)
        delegatesManager.addDelegate(shelfLargeBannerBlockAdapterDelegate)
        delegatesManager.addDelegate(shelfMediumBannerBlockAdapterDelegate)
        delegatesManager.addDelegate(shelfChannelBlockAdapterDelegate)
        // The service shelf delegate only claims shelves whose first item is a service, so shelves
        // of other content fall through to the other delegates.
        delegatesManager.addDelegate(allServicesBlockAdapterDelegate)
        delegatesManager.addDelegate(shelfTabsAdapterDelegate)
        delegatesManager.addDelegate(shelfSmallBannerBlockAdapterDelegate)
        delegatesManager.addDelegate(shelfTabsBlockAdapterDelegate)
        // Catches blocks that match no delegate, so an unknown block type is drawn by this
        // delegate and not left without a view type.
        delegatesManager.setFallbackDelegate(MediaViewFallbackAdapterDelegate())
    }

    fun setMediaBlocks(mediaBlocks: List<MediaBlock>) {
        // Replaces the list reference itself; later changes to the caller's list show up only
        // after another notify call.
        super.setItems(mediaBlocks)
        // A full notify rebinds every visible row, because this call carries no positions.
        notifyDataSetChanged()
    }
}
