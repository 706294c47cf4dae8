/*
 * Renders MediaItemTargetItem entries as tiles inflated from media_item_target. A tap on a tile
 * posts that item's target through the UiEventsHandler default event; it reads nothing else from
 * the item, and the bind ignores payloads.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.recycler.uiitem.MediaItemTargetItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemAdapterDelegate
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class MediaItemTargetDelegate(private val uiEventsHandler: UiEventsHandler) : UiItemAdapterDelegate<MediaItemTargetItem, DumbViewHolder>() {

    /**
     * The test reads the list entry at the position, not the item argument.
     */
    override fun isForViewType(item: UiItem, items: MutableList<UiItem>, position: Int): Boolean = items[position] is MediaItemTargetItem

    override fun onCreateViewHolder(parent: ViewGroup): DumbViewHolder = DumbViewHolder(parent.inflate(R.layout.media_item_target))

    override fun onBindViewHolder(item: MediaItemTargetItem, holder: DumbViewHolder, payloads: List<Any>) {
        // The listener is set again on every bind, so a recycled tile always posts the target of
        // the item it now shows.
        holder.itemView.setOnClickListener { uiEventsHandler.postDefaultEvent(item.target) }
    }
}
