/*
 * A recycler adapter for bank card items. It renders items only through the delegate it is given
 * at construction.
 */
package ru.rt.video.app.feature.payment.view

import ru.rt.video.app.recycler.uiitem.UiItemsAdapter

class BankCardAdapter(
        bankCardPaymentMethodAdapterDelegate: BankCardPaymentMethodAdapterDelegate
) : UiItemsAdapter() {

    init {
        // Registering in init makes the delegate available before any items are bound.
        delegatesManager.addDelegate(bankCardPaymentMethodAdapterDelegate)
    }

}
