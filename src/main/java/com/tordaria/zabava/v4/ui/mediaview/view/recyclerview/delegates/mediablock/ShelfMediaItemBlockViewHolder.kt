/*
 * Binds one media block as a row with an optional header and a horizontally scrolling list of
 * media items. The constructor finds the header and list views and configures the inner
 * RecyclerView once. bindMediaBlock then runs on every bind: it sets the background, swaps the
 * adapter's items and picks header visibility from the block's concrete type. Clicks on the
 * header's more view go to the shared UiEventsHandler.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.widget.VectorCompatTextView
import com.tordaria.zabava.v4.utils.decoration.SpaceItemDecoration
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TabsMediaBlock
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.MediaItemAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.viewholder.DumbViewHolder

class ShelfMediaItemBlockViewHolder(
    view: View,
    glideRequest: RequestBuilder<Drawable>,
    private val uiEventsHandler: UiEventsHandler,
    recycledViewPool: RecyclerView.RecycledViewPool?,
    private val useTransparentBackground: Boolean
) : DumbViewHolder(view) {

    /**
     * Looked up once per holder; the !! makes construction fail at once if the inflated layout
     * lacks any of these three ids.
     */
    private val titleView: TextView = itemView.findViewById(R.id.blockName)!!
    private val moreView: VectorCompatTextView = itemView.findViewById(R.id.more)!!
    private val mediaItemsList: RecyclerView = itemView.findViewById(R.id.mediaItemsList)!!

    /**
     * One adapter per holder, reused across binds; both delegates post their events to the same
     * UiEventsHandler as the header.
     */
    private val mediaBlockAdapter: MediaBlockAdapter = MediaBlockAdapter(
        MediaItemAdapterDelegate(null, uiEventsHandler, glideRequest),
        MediaItemTargetDelegate(uiEventsHandler)
    )

    private val dividerSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.media_item_divider)

    init {
        mediaItemsList.setLayoutManager(LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false))
        mediaItemsList.setAdapter(mediaBlockAdapter)
        mediaItemsList.setNestedScrollingEnabled(false)
        // With no item animator, replaceItems on a recycled row redraws at once instead of
        // animating the swap.
        mediaItemsList.setItemAnimator(null)
        mediaItemsList.addItemDecoration(SpaceItemDecoration(dividerSize, true, true, true))
        mediaItemsList.setHasFixedSize(true)
        // A shared pool lets rows of the same outer list reuse each other's item views; when it is
        // null, the list keeps its own pool.
        if (recycledViewPool != null) {
            mediaItemsList.setRecycledViewPool(recycledViewPool)
        }
    }

    fun bindMediaBlock(mediaItems: List<UiItem>, mediaBlock: MediaBlock, hideMore: Boolean) {
        val container =
            findCachedView(R.id.mediaItemBlockContainer) as LinearLayout
        container.setBackgroundColor(
            ContextCompat.getColor(
                mediaItemsList.context,
                if (useTransparentBackground) R.color.transparent else R.color.dark_jungle_green21
            )
        )
        mediaBlockAdapter.replaceItems(mediaItems)
        // Blocks that are neither tabs nor shelves leave the title and more views in whatever
        // state the previous bind of this recycled holder left them.
        if (mediaBlock is TabsMediaBlock) {
            titleView.hide()
            moreView.hide()
        } else if (mediaBlock is ShelfMediaBlock) {
            titleView.show()
            titleView.text = mediaBlock.name
            if (hideMore) {
                moreView.hide()
            } else {
                moreView.show()
            }
            // The listener is set on every shelf bind so it captures the current block's target,
            // and it stays attached while the view is hidden.
            moreView.setOnClickListener {
                uiEventsHandler.postDefaultEvent(
                    mediaBlock.target
                )
            }
        }
    }

    companion object
}
