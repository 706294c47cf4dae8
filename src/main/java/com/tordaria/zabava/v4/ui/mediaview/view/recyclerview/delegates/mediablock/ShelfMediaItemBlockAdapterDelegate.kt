/*
 * Shows a ShelfMediaBlock whose first entry is a MediaBlockMediaItem as a block of media items.
 * isForViewType picks these blocks. onCreateViewHolder builds a ShelfMediaItemBlockViewHolder
 * through create and passes it the Glide request, the event handler and any shared view pool.
 * onBindViewHolder turns the block's media entries into MediaItemItem rows and hands them to the
 * holder along with the block. It also passes a flag that is true when the block has no target or
 * a TargetDefault one.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.HasSharedRecycledViewPool
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.inflate
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockMediaItem
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.recycler.uiitem.MediaItemItem

class ShelfMediaItemBlockAdapterDelegate @JvmOverloads constructor(
    private val uiEventsHandler: UiEventsHandler,
    private val glideRequest: RequestBuilder<Drawable>,
    private val useSharedPool: Boolean = false
) : AdapterDelegate<List<MediaBlock>>(), HasSharedRecycledViewPool {

    /**
     * Stays null until setSharedRecycledViewPool is called; holders created before that call
     * receive null.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun onCreateViewHolder(parent: ViewGroup) = create(parent, glideRequest, uiEventsHandler, recycledViewPool, useSharedPool)

    override fun setSharedRecycledViewPool(pool: RecyclerView.RecycledViewPool) {
        recycledViewPool = pool
    }

    override fun onBindViewHolder(items: List<MediaBlock>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        items as List<*>
        // The cast holds only because isForViewType accepted this position; any other block type
        // here would throw.
        val mediaBlock = items[position] as ShelfMediaBlock
        // Only MediaBlockMediaItem entries are kept; items of other kinds in the block are skipped.
        val mediaItems = mediaBlock.items.filterIsInstance<MediaBlockMediaItem>().map { it.mediaItem }

        if (holder is ShelfMediaItemBlockViewHolder) holder.bindMediaBlock(
            mediaItems.map { MediaItemItem(it) },
            mediaBlock,
            mediaBlock.target == null || mediaBlock.target is TargetDefault
        )
    }

    override fun isForViewType(items: List<MediaBlock>, position: Int): Boolean {
        val data = items[position]
        if (data is ShelfMediaBlock) {
            // Only the first entry is checked, so a block that mixes kinds still matches, and its
            // non-media entries are filtered out when it is bound; an empty block never matches.
            if (data.items.isNotEmpty() && data.items[0] is MediaBlockMediaItem) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmOverloads
        fun create(
            parent: ViewGroup,
            glideRequest: RequestBuilder<Drawable>,
            uiEventsHandler: UiEventsHandler,
            pool: RecyclerView.RecycledViewPool? = null,
            useSharedPool: Boolean = false
        ): ShelfMediaItemBlockViewHolder {
            // The block layout is inflated into the given parent, and the pool and the shared-pool
            // flag go to the holder unchanged.
            return ShelfMediaItemBlockViewHolder(parent.inflate(R.layout.media_item_block), glideRequest, uiEventsHandler, pool, useSharedPool)
        }
    }
}
