/*
 * Binds media items to MediaItemViewHolder cards and handles every position of a List<MediaItem>.
 * Creating and binding holders is left to MediaItemViewHolder: creation gets the row layout
 * captured at construction, and binding gets the item, the events handler and the Glide request.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.recycler.viewholder.MediaItemViewHolder

class MediaItemAdapterDelegate(
    private val uiEventsHandler: UiEventsHandler,
    uiCalculator: UiCalculator,
    private val glideRequest: RequestBuilder<Drawable>
) : AdapterDelegate<List<MediaItem>>() {

    /**
     * Read once at construction, so every holder this delegate creates gets this same row layout
     * value.
     */
    private val rowLayout = uiCalculator.rowLayout

    /**
     * Always true, so this delegate claims every position in its list.
     */
    override fun isForViewType(items: List<MediaItem>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MediaItemViewHolder.create(parent, rowLayout)
    }

    override fun onBindViewHolder(
        items: List<MediaItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any?>
    ) {
        val mediaItem = items[position]
        // The cast assumes the holder came from MediaItemViewHolder.create in onCreateViewHolder.
        val mediaItemViewHolder = holder as MediaItemViewHolder
        mediaItemViewHolder.bind(
            mediaItem,
            uiEventsHandler,
            builder = glideRequest
        )
    }

}
