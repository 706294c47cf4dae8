package com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.UiItem
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class BatchItemsAdapter(uiEventsHandler: UiEventsHandler) : UiItemsAdapter() {

    init {
        delegatesManager.addDelegate(BatchListEpgAdapterDelegate(uiEventsHandler))
    }

    /**
     * Any value other than a list fails this cast with ClassCastException.
     */
    override fun setItems(items: Any?) {
        replaceItems(items as List<UiItem>)
    }

    override  fun replaceItems(items: List<UiItem>) {
        // The list is replaced first, so notifyItemsUpdated runs on the new items.
        super.replaceItems(items)
        notifyItemsUpdated()
    }
}
