/*
 * Adapter for the header row's inner list, which shows bank cards and payment methods through two
 * delegates. Both delegates get the same events handler, so their clicks reach whoever subscribes
 * to it. Any other item types are left to the base UiItemsAdapter.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view

import com.tordaria.zabava.v4.ui.common.adapterdelegate.payment.BankCardAdapterDelegate
import com.tordaria.zabava.v4.ui.common.adapterdelegate.payment.PaymentMethodAdapterDelegate

import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.recycler.uiitem.UiItemsAdapter
import ru.rt.video.app.utils.IResourceResolver

class PurchaseHistoryHeaderAdapter(uiEventsHandler: UiEventsHandler, resourceResolver: IResourceResolver) : UiItemsAdapter() {
    init {
        delegatesManager.addDelegate(BankCardAdapterDelegate(uiEventsHandler, resourceResolver))
        delegatesManager.addDelegate(PaymentMethodAdapterDelegate(uiEventsHandler, resourceResolver))
    }
}
