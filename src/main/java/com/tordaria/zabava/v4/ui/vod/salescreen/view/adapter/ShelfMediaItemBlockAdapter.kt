/*
 * Recycler adapter for recommendation shelves. The single delegate registered at construction
 * renders the MediaBlock items, and the list starts empty. setRecommendations swaps in a new list
 * and redraws every row without diffing.
 */
package com.tordaria.zabava.v4.ui.vod.salescreen.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock

class ShelfMediaItemBlockAdapter(shelfMediaItemBlockAdapterDelegate: ShelfMediaItemBlockAdapterDelegate) :
    ListDelegationAdapter<List<MediaBlock>>() {

    init {
        items = arrayListOf()
        delegatesManager.addDelegate(shelfMediaItemBlockAdapterDelegate)
    }

    fun setRecommendations(recommendations: List<MediaBlock>) {
        items = recommendations
        notifyDataSetChanged()
    }
}
