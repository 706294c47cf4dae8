/*
 * Builds a UiItemsAdapter that can show media items, large channel cards, a loading row and a
 * load-error row in one list. Each delegate is registered once at construction and picks the items
 * it can render.
 */
package com.tordaria.zabava.v4.ui.service.adapters

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.channel.ChannelLargeAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.MediaItemAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

/**
 * The content of one service tab: media items or channels, with paging rows.
 */
class ServiceDetailsAdapter(uiEventsHandler: UiEventsHandler, uiCalculator: UiCalculator) : UiItemsAdapter() {
    /**
     * Every delegate that takes handlers shares the same uiCalculator and uiEventsHandler, so
     * clicks from all row types arrive at one handler.
     */
    init {
        delegatesManager.addDelegate(MediaItemAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(ChannelLargeAdapterDelegate(uiCalculator, uiEventsHandler))
        // The progress row takes no handler because it has nothing to click.
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        // The error row receives the events handler, so taps on it can be posted like any other
        // row event.
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
    }
}
