/*
 * RecyclerView adapter that lists channels with their EPG entries, plus load-more progress and
 * error rows, under sticky headers reading favourite or all channels. The sticky-header decoration
 * groups rows through getHeaderId and draws headers through onBindHeaderViewHolder, both reading
 * the shared items list. moveChannel reinserts one changed channel at its sorted place, and
 * updateChannels swaps in fresh Channel objects before a payload rebind.
 */
package com.tordaria.zabava.v4.ui.epg.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.adapterdelegate.channel.ChannelWithEpgsAdapterDelegate
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter
import ru.rt.video.app.recycler.viewholder.DumbViewHolder
import ru.rt.video.app.utils.IResourceResolver

class ChannelWithEpgsListAdapter(
    channelWithEpgsAdapterDelegate: ChannelWithEpgsAdapterDelegate,
    uiEventsHandler: UiEventsHandler,
    private val resourceResolver: IResourceResolver
) : UiItemsAdapter(), StickyHeaderAdapter<RecyclerView.ViewHolder> {

    init {
        delegatesManager.apply {
            addDelegate(channelWithEpgsAdapterDelegate)
            addDelegate(LoadMoreProgressAdapterDelegate())
            addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
        }
        // Starts with an empty mutable list, so the edits in moveChannel and updateChannels work
        // before any data arrives.
        items = ArrayList()
    }

    /**
     * The string resource id serves as the group key, so all favourite rows share one header and
     * all other channel rows share another. Load-more rows get -1.
     */
    override fun getHeaderId(position: Int): Long {
        return (items[position] as? ChannelWithEpgsItem)?.run {
            if (channel.isFavorite) R.string.favorite_channels.toLong()
            else R.string.all_channels.toLong()
        } ?: -1L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderHolder(parent.inflate(R.layout.channel_type))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as HeaderHolder) {
            // A non-channel row leaves the header text unchanged.
            val item = items[position] as? ChannelWithEpgsItem ?: return
            val view = findCachedView(R.id.channelsType) as TextView
            view.text = resourceResolver.getStringById(if (item.channel.isFavorite) R.string.favorite_channels else R.string.all_channels)
        }
    }

    class HeaderHolder(itemView: View) : DumbViewHolder(itemView) {

        /**
         * Memoises findViewById by id. Null results are looked up again on every call, and with no
         * container it returns null without caching.
         */
        override fun findCachedView(id: Int): View? {
            var view = views[id]
            if (view == null) {
                val container = containerView ?: return null
                view = container.findViewById(id)
                views[id] = view
            }
            return view
        }

        private val views = HashMap<Int, View?>()
    }

    /**
     * The existing row is matched by channel number, not id, and is replaced by a copy carrying
     * the new Channel at its sorted position.
     */
    fun moveChannel(channel: Channel) {
        val oldIndex = items.indexOfFirst {
            it is ChannelWithEpgsItem && it.channel.number == channel.number
        }
        if (oldIndex != -1) {
            val oldIndexItem = items[oldIndex] as ChannelWithEpgsItem

            items.removeAt(oldIndex)
            // The removal is reported at once, so the adapter's count stays in step before the
            // insert is reported.
            notifyItemRemoved(oldIndex)

            // The old row is already removed, so it cannot match itself in the search below.
            val channelWithEpgsItems = items.filterIsInstance(ChannelWithEpgsItem::class.java)

            val isFavorite = channel.isFavorite

            // Example: favourite channel 5 among favourites 2, 7 and 9 goes before 7, at
            // channel-row index 1.
            var newIndex = channelWithEpgsItems.indexOfFirst {
                it.channel.isFavorite == isFavorite && it.channel.number > channel.number
            }

            // No later channel in the same group: append after the favorites or at the very end
            if (newIndex == -1) {
                // With 3 favourite rows and 10 channel rows, this yields 3 for a favourite and 10
                // otherwise.
                newIndex = if (isFavorite) {
                    channelWithEpgsItems.count { it.channel.isFavorite }
                } else {
                    channelWithEpgsItems.size
                }
            }

            val newItem = oldIndexItem.copy(channel = channel)
            items.add(newIndex, newItem)
            notifyItemInserted(newIndex)
        }
    }

    fun updateChannels(channels: List<Channel>) {
        // Each incoming channel replaces the channel on the first row with the same id, in place.
        // Channels with no row are ignored.
        items.filterIsInstance<ChannelWithEpgsItem>().let { items ->
            channels.forEach { channel -> items.firstOrNull { channel.id == it.channel.id }?.channel = channel }
        }
        // Rebinds every row, load-more rows included, with the blocked-state payload, so delegates
        // can refresh that part alone.
        notifyItemRangeChanged(0, itemCount, Payload.UPDATE_CHANNELS_BLOCKED_STATE)
    }

    /**
     * Payloads for partial rebinds. Only UPDATE_CHANNELS_BLOCKED_STATE is sent from this adapter.
     */
    enum class Payload {
        UPDATE_CURRENT_EPG, UPDATE_CHANNELS_BLOCKED_STATE
    }
}
