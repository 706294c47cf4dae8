/*
 * Builds the list adapter for media position screens by registering six item delegates on the
 * delegates manager inherited from UiItemsAdapter, which then picks the delegate that renders each
 * item. Three delegates show position entries and get the shared UiCalculator and UiEventsHandler,
 * a fourth shows date labels, and two show the load-more progress and error rows.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.DateLabelItemAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaposition.ChannelPositionAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaposition.EpgPositionAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.mediaposition.MediaItemPositionAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class MediaPositionsAdapter(
    uiEventsHandler: UiEventsHandler,
    uiCalculator: UiCalculator
) : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(MediaItemPositionAdapterDelegate(uiCalculator, uiEventsHandler))
        delegatesManager.addDelegate(EpgPositionAdapterDelegate(uiEventsHandler, uiCalculator))
        delegatesManager.addDelegate(ChannelPositionAdapterDelegate(uiEventsHandler, uiCalculator))
        delegatesManager.addDelegate(DateLabelItemAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        // Only this error row and the three position delegates get the events handler, so they are
        // the rows that can report user actions, such as a retry.
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
    }
}
