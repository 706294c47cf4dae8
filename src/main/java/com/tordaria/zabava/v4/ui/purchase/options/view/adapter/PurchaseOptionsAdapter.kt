/*
 * Shows purchase option rows and name-and-logo rows in one list by registering both delegates;
 * each delegate's isForViewType picks the items it renders.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view.adapter

import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class PurchaseOptionsAdapter(
    purchaseOptionAdapterDelegate: PurchaseOptionAdapterDelegate,
    purchaseItemAdapterDelegate: PurchaseItemAdapterDelegate
) : UiItemsAdapter() {
    init {
        delegatesManager.apply {
            addDelegate(purchaseOptionAdapterDelegate)
            addDelegate(purchaseItemAdapterDelegate)
        }
    }
}
