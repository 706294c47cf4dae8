/*
 * Shows a list of media items in a RecyclerView through a single adapter delegate. The list starts
 * empty, and any change, through setItems or setMediaItems, replaces the whole list and redraws
 * every row.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate
import ru.rt.video.app.networkdata.data.MediaItem

class MediaItemAdapter(mediaItemAdapterDelegate: MediaItemAdapterDelegate) : ListDelegationAdapter<List<MediaItem>>() {

    init {
        items = ArrayList<MediaItem>()
        delegatesManager.addDelegate(mediaItemAdapterDelegate)
    }

    override fun setItems(items: List<MediaItem>) {
        setMediaItems(items)
    }

    fun setMediaItems(mediaBlocks: List<MediaItem>) {
        super.setItems(mediaBlocks)
        notifyDataSetChanged()
    }
}
