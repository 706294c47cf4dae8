/*
 * Builds the search suggestion list adapter by registering five delegates on the inherited
 * delegatesManager. Each delegate claims items of its own type: load-more progress, string labels,
 * suggestion entries, headers and footers.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view.adapter

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.navigation.api.IRouter
import ru.rt.video.app.recycler.adapterdelegate.StringLabelItemAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class SearchSuggestAdapter(
    uiEventsHandler: UiEventsHandler,
    router: IRouter
) : UiItemsAdapter() {
    /**
     * Only the suggestion entry delegate gets the events handler and router, so only those rows
     * respond to taps; the other rows only render.
     */
    init {
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        delegatesManager.addDelegate(StringLabelItemAdapterDelegate())
        delegatesManager.addDelegate(SuggestItemAdapterDelegate(uiEventsHandler, router))
        delegatesManager.addDelegate(SuggestHeaderAdapterDelegate())
        delegatesManager.addDelegate(SuggestFooterAdapterDelegate())
    }
}
