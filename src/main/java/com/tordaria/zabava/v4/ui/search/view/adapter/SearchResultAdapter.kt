/*
 * Builds the search results list adapter by registering one delegate per row kind: episodes, media
 * items, EPG entries, large channels, services, string labels, and load-more progress and error
 * rows. The content delegates share the given UiCalculator and UiEventsHandler. The load-more
 * error delegate takes only the events handler, and the label and progress delegates take neither.
 * isLoadMoreItem widens the base check so that string label rows are treated like load-more rows.
 */
package com.tordaria.zabava.v4.ui.search.view.adapter

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.ServiceSearchAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.StringLabelItemAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.channel.ChannelLargeAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.epg.EpgAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.EpisodeAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaitem.MediaItemAdapterDelegate
import ru.rt.video.app.recycler.uiitem.StringLabelItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class SearchResultAdapter(uiCalculator: UiCalculator, uiEventsHandler: UiEventsHandler) : UiItemsAdapter() {


    init {
        delegatesManager.addDelegate(EpisodeAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(MediaItemAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(EpgAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(ChannelLargeAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(ServiceSearchAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(StringLabelItemAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))

    }

    /**
     * The base class answer is combined with a type check on the item at that position. When the
     * list is not empty, position must be a valid index.
     */
    override fun isLoadMoreItem(position: Int): Boolean {
        // With no items there is nothing to index, so false is returned before items[position] is
        // read.
        if (items.isEmpty()) return false
        val item = items[position]
        // String labels are handled the same way as load-more items
        return super.isLoadMoreItem(position) || item is StringLabelItem
    }

}
