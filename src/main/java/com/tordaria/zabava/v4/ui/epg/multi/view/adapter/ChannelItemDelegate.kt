package com.tordaria.zabava.v4.ui.epg.multi.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.utils.ChannelFavEvent
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.epg.multi.view.layout.MultiEpgLayoutManager
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.content.getColorCompat
import ru.rt.video.app.ext.lang.parseColorOr
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.recycler.uiitem.ChannelEpgItem
import ru.rt.video.app.recycler.uiitem.MultiEpgItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

/**
 * Binds ChannelEpgItem rows: the number, logo, background colour, favorite icon and lock icon.
 */
class ChannelItemDelegate(
    private val uiEventsHandler: UiEventsHandler,
    adapter: MultiEpgItemsAdapter
) : BaseMultiEpgDelegate<MultiEpgItem, RecyclerView.ViewHolder>(adapter) {
    override fun matches(item: MultiEpgItem): Boolean {
        return item is ChannelEpgItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DumbViewHolder(parent.inflate(R.layout.multi_epg_channel_item))
    }

    /**
     * Only called for items that passed matches, with a holder from onCreateViewHolder; both casts
     * throw otherwise.
     */
    override fun bindItem(item: MultiEpgItem, items: List<ChannelEpgItem>, holder: RecyclerView.ViewHolder) {
        val channelEpgItem = item as ChannelEpgItem
        val viewHolder = holder as DumbViewHolder
        val channel = channelEpgItem.channel
        viewHolder.containerView.requireViewById<TextView>(R.id.number).text = Channel.CHANNEL_NUMBER_FORMAT.format(channel.number)
        loadImageWithOptions(viewHolder.containerView.requireViewById(R.id.image), channel.fullLogo)

        // Tapping the logo posts the Channel itself; tapping the favorite icon posts a
        // ChannelFavEvent instead.
        viewHolder.containerView.requireViewById<ImageView>(R.id.image).setOnClickListener {
            uiEventsHandler.postDefaultEvent(channel)
        }

        val context = viewHolder.itemView.context
        val defaultColor = context.getColorCompat(R.color.dark_jungle_green7)
        // posterBgColor goes to parseColorOr with dark_jungle_green7 as the fallback colour.
        val colorStr = channel.posterBgColor
        val imageBackground = viewHolder.containerView.requireViewById<View>(R.id.imageBackground)
        imageBackground.setBackgroundColor(parseColorOr(colorStr, defaultColor))

        // Icon and lock state are set on every bind in both branches, so a reused holder never
        // keeps the previous channel's state.
        setFavoriteIcon(viewHolder, channel.isFavorite)

        // The favorite view may be missing from the layout. Here and in setFavoriteIcon a null
        // view is skipped.
        viewHolder.containerView.requireViewById<ImageView>(R.id.favorite)?.setOnClickListener {
            uiEventsHandler.postDefaultEvent(ChannelFavEvent(channel))
        }

        val isBlocked = channel.isBlocked
        viewHolder.containerView.requireViewById<ImageView>(R.id.lock).visibility = if (isBlocked) View.VISIBLE else View.GONE
        // Every bind replaces this listener in the item view's tag, so a reused view only reacts
        // for the channel it now shows.
        val channelFavoriteChangesListener = object : MultiEpgLayoutManager.OnChannelsChangesListener {
            override fun onChannelsChanged() {
                // Reads isFavorite again from the same Channel object, so the icon follows later
                // changes to that flag.
                setFavoriteIcon(viewHolder, channel.isFavorite)
            }

            override fun onChannelsOffsetChanged(offset: Float) {
                // Fades the logo as the channels column slides away. For example, offset 0 gives
                // alpha 1, and offset 0.25 gives 0.75.
                viewHolder.containerView.requireViewById<ImageView>(R.id.image).alpha = 1f - offset
            }
        }
        viewHolder.itemView.tag = channelFavoriteChangesListener
    }

    /**
     * Filled drawable for favorites, border drawable otherwise.
     */
    private fun setFavoriteIcon(holder: DumbViewHolder, isFavorite: Boolean) {
        val imageFavorite = holder.containerView.requireViewById<ImageView>(R.id.favorite)
        val srcId = if (isFavorite) {
            R.drawable.favorite_with_shadow
        } else {
            R.drawable.favorite_border_with_shadow
        }
        imageFavorite?.setImageResource(srcId)
    }
}
