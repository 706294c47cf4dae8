/*
 * Shows a list of channels in a RecyclerView through a single adapter delegate. The list starts
 * empty, and any change, through setItems or setChannels, replaces the whole list and redraws
 * every row.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate
import ru.rt.video.app.networkdata.data.Channel

class ChannelAdapter(channelAdapterDelegate: ChannelAdapterDelegate) :
    ListDelegationAdapter<List<Channel>>() {

    init {
        items = ArrayList<Channel>()
        delegatesManager.addDelegate(channelAdapterDelegate)
    }
    override fun setItems(items: List<Channel>) {
        setChannels(items)
    }

    fun setChannels(channels: List<Channel>) {
        super.setItems(channels)
        notifyDataSetChanged()
    }
}
