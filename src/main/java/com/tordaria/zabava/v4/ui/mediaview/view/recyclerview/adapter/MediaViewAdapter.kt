/*
 * Shows a page of media blocks in a RecyclerView by handing each block to a set of adapter
 * delegates, and tells Glide which image URLs to fetch before the user scrolls to them. The
 * constructor registers the delegates and gives the ones that ask for it a shared view pool.
 * setMediaViewData first loads service-row data into the service-row delegate and then swaps in
 * the block list. Attach and detach events go to the delegates that observe them, and each lookup
 * of the service-row delegate takes the first match in the set.
 */
package com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.HasSharedRecycledViewPool
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.RecyclerViewLifecycleObserver
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaViewFallbackAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate
import ru.rt.video.app.networkdata.data.mediaview.MediaBlock
import ru.rt.video.app.networkdata.data.mediaview.MediaBlockType
import ru.rt.video.app.networkdata.data.mediaview.ShelfMediaBlock
import ru.rt.video.app.networkdata.data.mediaview.TabsMediaBlock

class MediaViewAdapter(
    delegatesSet: Set<AdapterDelegate<List<MediaBlock>>>,
    private val glideRequest: RequestBuilder<Drawable>,
    private val sharedViewPool: RecyclerView.RecycledViewPool) :
    ListDelegationAdapter<List<MediaBlock>>(),
    ListPreloader.PreloadModelProvider<String> {

    /**
     * Runs before the delegates are registered, so items is an empty list rather than null until
     * setMediaViewData replaces it; getPreloadItems and notifyServiceItemChanged both read it.
     */
    init {
        items = ArrayList()
    }

    private val delegates = delegatesSet

    init {
        for (delegate in delegates) {
            // The fallback delegate is set instead of added, so it handles only blocks that no
            // other delegate claims; if the set holds several, the last one iterated wins. The
            // pool check below runs for fallback and normal delegates alike.
            if (delegate is MediaViewFallbackAdapterDelegate) {
                delegatesManager.setFallbackDelegate(delegate)
            } else {
                delegatesManager.addDelegate(delegate)
            }

            // Every delegate that asks for it gets the same pool, so the inner lists they create
            // can reuse one another's item views.
            if (delegate is HasSharedRecycledViewPool) {
                delegate.setSharedRecycledViewPool(sharedViewPool)
            }
        }
    }
    companion object {
        /**
         * Most items per shelf, or per tab, whose images are preloaded.
         */
        private const val PRELOAD_AMOUNT = 4
    }

    /**
     * Clones the base request so that each URL gets its own builder and load does not change the
     * shared options.
     */
    override fun getPreloadRequestBuilder(imageUrl: String): RequestBuilder<Drawable> =
        glideRequest.clone().load(imageUrl)

    /**
     * A shelf of 6 items yields the images of items 0 to 3; a tabs block whose tabs hold 2 and 9
     * items yields the images of 2 + 4 items. Other block types yield nothing.
     */
    override fun getPreloadItems(position: Int): List<String> {
        val mediaBlock = items[position] ?: return emptyList()

        val urlsToPreload = mutableListOf<String>()

        when (mediaBlock) {
            is ShelfMediaBlock -> {
                // coerceAtMost keeps the end index inside a short list, so a shelf of 2 items
                // takes both items without an out-of-range error.
                val subList = mediaBlock.items.subList(0, mediaBlock.items.size.coerceAtMost(PRELOAD_AMOUNT))

                subList.forEach { item ->
                    urlsToPreload.addAll(item.getImages().orEmpty())
                }

                return urlsToPreload
            }
            is TabsMediaBlock -> {
                for (tab in mediaBlock.tabs) {
                    val subList = tab.getItems().subList(0, tab.getItems().size.coerceAtMost(PRELOAD_AMOUNT))

                    subList.forEach { item ->
                        urlsToPreload.addAll(item.getImages().orEmpty())
                    }
                }

                return urlsToPreload
            }
            else -> return emptyList()
        }
    }

    fun moveServiceRows(rowsProgress: Int, totalProgress: Int) {
        // Does nothing when no service-row delegate was supplied, and only the first one receives
        // the scroll progress.
        val serviceRowDelegate = delegates.filterIsInstance<ShelfServiceRowsAdapterDelegate>().firstOrNull() ?: return
        serviceRowDelegate.scrollRows(rowsProgress, totalProgress)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Forwarded to every delegate that implements the observer, in the set's iteration order.
        delegates.filterIsInstance<RecyclerViewLifecycleObserver>().forEach { delegate -> delegate.onRecyclerViewAttached(recyclerView) }
    }

    fun setMediaViewData(mediaViewWithData: MediaViewPresenter.MediaViewWithData) {
        delegates
            .filterIsInstance<ShelfServiceRowsAdapterDelegate>()
            .firstOrNull()
            ?.rowsHelper
            ?.run {
                // Service data goes to the delegate's helper before the items change, so rows
                // bound after notifyDataSetChanged already see it; this step is skipped when the
                // delegate or its helper is missing.
                serviceItemsResponses = mediaViewWithData.servicesItems
                bitmaps = mediaViewWithData.servicesGradients
            }

        // Calls the parent's setter directly because this class's own override throws.
        super.setItems(mediaViewWithData.mediaView.mediaBlocks)
        // Full refresh, with no diffing against the previous block list.
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        delegates.filterIsInstance<RecyclerViewLifecycleObserver>().forEach { delegate -> delegate.onRecyclerViewDetached(recyclerView) }
    }

    override fun setItems(items: List<MediaBlock>?) {
        // Blocks the inherited setter, so the block list changes only through setMediaViewData,
        // which also updates the service-row data.
        throw IllegalAccessException("Should not be called, use `setLogs` instead")
    }

    fun notifyServiceItemChanged() {
        // Only the first SERVICE block is refreshed; -1 means the page has none, and nothing is
        // notified.
        val serviceRowItemPosition = items.indexOfFirst { mediaBlock ->
            mediaBlock.type == MediaBlockType.SERVICE
        }
        if (serviceRowItemPosition != -1) {
            notifyItemChanged(serviceRowItemPosition)
        }
    }
}
