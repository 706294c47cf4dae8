/*
 * Builds the recycler adapter for the filter screen, registering one delegate for filter rows and
 * one for sort rows, both posting to the same events handler.
 */
package com.tordaria.zabava.v4.ui.filter.filters

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class FilterAdapter(uiEventsHandler: UiEventsHandler) : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(FilterItemDelegate(uiEventsHandler))
        delegatesManager.addDelegate(SortItemDelegate(uiEventsHandler))
    }
}
