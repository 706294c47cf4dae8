/*
 * Adapter for the items of one media block, combining a media item delegate with a target tile
 * delegate. replaceItems swaps the whole list and redraws every item.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock

import ru.rt.video.app.recycler.adapterdelegate.mediaitem.MediaItemAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class MediaBlockAdapter(mediaItemAdapterDelegate: MediaItemAdapterDelegate,
                        mediaItemTargetDelegate: MediaItemTargetDelegate) : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(mediaItemAdapterDelegate)
        delegatesManager.addDelegate(mediaItemTargetDelegate)
    }

    override fun replaceItems(items: List<UiItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
