/*
 * Shows each channel in a list as a card with its logo, and handles every position of a
 * List<Channel>. On tablets a card is sized when it is created, using the row layout's card width
 * and the channel_card_height dimension scaled by the zoom factor. Binding loads the logo through
 * the shared Glide request and sets a click listener that posts an event, and recycling removes
 * that listener.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.glide.imageview.loadImage
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ChannelAdapterDelegate(
    context: Context,
    private val uiEventsHandler: UiEventsHandler,
    private val uiCalculator: UiCalculator,
    private val glideRequest: RequestBuilder<Drawable>
) : AdapterDelegate<List<Channel>>() {

    class ChannelViewHolder(view: View) : DumbViewHolder(view)

    /**
     * Read from resources once, at construction; only the tablet sizing in onCreateViewHolder uses
     * it.
     */
    private val channelCardHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.channel_card_height)

    /**
     * Returning true unconditionally makes this delegate take every position of any list it is
     * registered for.
     */
    override fun isForViewType(items: List<Channel>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.channel_card)
        // On tablets the card is sized from the row layout and scaled by its zoom factor
        if (uiCalculator.uiData.isTablet) {
            // toInt() truncates the scaled height, so 100 px at zoom 1.25 gives 125 px, and at
            // zoom 1.33 gives 133 px.
            view.setSize(
                Point(
                    uiCalculator.rowLayout.channelCardWidth,
                    (channelCardHeight * uiCalculator.rowLayout.zoomFactor).toInt()
                )
            )
        }
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Channel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val channel = items[position]
        // The cast assumes the holder was created by this delegate's onCreateViewHolder.
        val channelViewHolder = holder as ChannelViewHolder
        val channelImageView = channelViewHolder.containerView
            .findViewById<ImageView>(R.id.channelImage)
        channelImageView!!.loadImage(channel.fullLogo, glideRequest)

        channelViewHolder.containerView.setOnClickListener {
            // The event is keyed by the container view's id and carries the bound channel.
            uiEventsHandler.postEvent(channelViewHolder.containerView.id, channel)
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        val channelViewHolder = viewHolder as ChannelViewHolder
        // Clearing the listener stops a recycled card from holding the previous channel in its
        // lambda.
        channelViewHolder.containerView.setOnClickListener(null)
    }

}
