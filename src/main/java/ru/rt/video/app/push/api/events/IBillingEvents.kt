/*
 * Callbacks reporting whether the purchase of a given option succeeded or failed.
 */
package ru.rt.video.app.push.api.events

import ru.rt.video.app.networkdata.data.PurchaseOption

interface IBillingEvents {
    fun onPurchaseSucceeded(purchaseOption: PurchaseOption)

    fun onPurchaseFailed(purchaseOption: PurchaseOption)
}
