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
    override fun setItems(items: MutableList<UiItem>) {
        replaceItems(items)
    }

    override  fun replaceItems(items: List<UiItem>) {
        // The list is replaced first, so the update notification runs on the new items. The
        // base replaceItems would call setItems again, so the base setItems takes the list.
        super.setItems(ArrayList(items))
    }
}
