/*
 * Builds a RecyclerView adapter that shows a mixed list of UI items by registering one delegate
 * per item kind. Each delegate decides whether it handles an item and binds it, and clicks are
 * routed through the shared UiEventsHandler.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.adapterdelegate.AddBankCardAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.PurchaseHistoryDelegate
import ru.rt.video.app.recycler.adapterdelegate.SimpleTextViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreErrorViewAdapterDelegate
import ru.rt.video.app.recycler.adapterdelegate.loadmore.LoadMoreProgressAdapterDelegate
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter
import ru.rt.video.app.utils.IResourceResolver

class PurchaseHistoryDelegationAdapter(uiEventsHandler: UiEventsHandler,
                                       purchaseHistoryHeaderAdapter: PurchaseHistoryHeaderAdapter,
                                       resourceResolver: IResourceResolver) : UiItemsAdapter() {
    /**
     * The order of registration fixes the view type number each delegate gets, and the delegates
     * are checked in this order, so an item that more than one delegate accepts goes to the
     * earlier one.
     */
    init {
        delegatesManager.addDelegate(PurchaseHistoryDelegate(uiEventsHandler))
        delegatesManager.addDelegate(LoadMoreProgressAdapterDelegate())
        delegatesManager.addDelegate(LoadMoreErrorViewAdapterDelegate(uiEventsHandler))
        delegatesManager.addDelegate(SimpleTextViewAdapterDelegate(uiEventsHandler))
        // This delegate wraps a separate adapter passed in from outside instead of taking the
        // events handler.
        delegatesManager.addDelegate(PurchaseHistoryHeaderAdapterDelegate(purchaseHistoryHeaderAdapter))
        delegatesManager.addDelegate(AddBankCardAdapterDelegate(uiEventsHandler, resourceResolver))
    }
}
