/*
 * Declares the contract for purchase events. Callers report that a purchase option has started,
 * finished, succeeded or been cancelled, and subscribers observe status changes and purchase
 * options as Rx streams.
 */
package ru.rt.video.app.billing.api

import io.reactivex.Observable
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.networkdata.data.PurchaseOption

interface IBillingEventsManager {

    fun observePurchaseStatus(): Observable<PurchaseStatus>

    fun startPurchase(purchaseOption: PurchaseOption)

    fun finishPurchase(purchaseOption: PurchaseOption)

    fun onPurchaseSuccess(purchaseOption: PurchaseOption)

    fun observePurchaseOptions(): Observable<PurchaseOption>

    fun cancelPurchase(purchaseOption: PurchaseOption)
}
