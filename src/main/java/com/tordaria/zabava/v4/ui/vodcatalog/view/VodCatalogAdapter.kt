/*
 * Shows a list of UiItems through three delegates: media item cards, a load-more progress row and
 * a load-more error row that reports to the events handler. It also feeds Glide's ListPreloader
 * with logo requests for items ahead of what is on screen. One Glide request builder is shared by
 * the media item delegate and the preloader, and the preloader clones it for each request.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.MediaItemAdapterDelegate
import ru.rt.video.app.recycler.uiitem.MediaItemItem
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class VodCatalogAdapter(uiEventsHandler: UiEventsHandler, uiCalculator: UiCalculator, glideRequest: RequestBuilder<Drawable>) : UiItemsAdapter(), ListPreloader.PreloadModelProvider<UiItem> {

    private val requestBuilder: RequestBuilder<Drawable>

    init {
        this.requestBuilder = glideRequest
        this.delegatesManager.addDelegate(MediaItemAdapterDelegate(uiCalculator, uiEventsHandler, requestBuilder))
        this.delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        this.delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
    }

    override fun getPreloadRequestBuilder(item: UiItem): RequestBuilder<Drawable> {
        // The cast throws for any other item type, so it relies on getPreloadItems handing the
        // preloader media items only.
        val mediaItemItem = item as MediaItemItem
        // Cloning keeps load() from changing the builder the media item delegate also uses.
        return requestBuilder.clone()
                .load(mediaItemItem.mediaItem.logo)
    }

    // Only media items have a logo to preload.
    override fun getPreloadItems(i: Int): List<UiItem> {
        // Positions past the end give an empty list, so nothing is preloaded for them.
        return if (i < items.size) {
            if (items.get(i) is MediaItemItem) listOf(items.get(i)) else emptyList()
        } else {
            emptyList()
        }
    }
}
