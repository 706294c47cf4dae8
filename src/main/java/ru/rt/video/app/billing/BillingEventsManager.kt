/*
 * Relays purchase events between billing components through RxJava subjects. startPurchase emits
 * the option to observers of observePurchaseOptions and also records it in a replay subject, while
 * onPurchaseSuccess and cancelPurchase publish STARTED and ENDED statuses to observePurchaseStatus
 * subscribers. Publish subjects reach only subscribers already attached when an event is emitted,
 * so observers must subscribe before the events they need.
 */
package ru.rt.video.app.billing

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

import ru.rt.video.app.billing.api.IBillingEventsManager
import ru.rt.video.app.billing.api.data.BillingState
import ru.rt.video.app.billing.api.data.PurchaseStatus
import ru.rt.video.app.networkdata.data.PurchaseOption

class BillingEventsManager : IBillingEventsManager {

    private val contentWasPurchasedSubject = PublishSubject.create<PurchaseOption>()
    private val billingStateSubject = PublishSubject.create<BillingState>()
    /**
     * Unlike the other subjects, replays every option ever pushed to any later subscriber.
     */
    private val purchaseOptionSubject = ReplaySubject.create<PurchaseOption>()
    private val purchaseStatusSubject = PublishSubject.create<PurchaseStatus>()

    override fun observePurchaseOptions(): Observable<PurchaseOption> {
        return contentWasPurchasedSubject.hide()
    }

    override fun startPurchase(purchaseOption: PurchaseOption) {
        contentWasPurchasedSubject.onNext(purchaseOption)
        purchaseOptionSubject.onNext(purchaseOption)
    }

    override fun observePurchaseStatus(): Observable<PurchaseStatus> = purchaseStatusSubject.hide()

    override fun finishPurchase(purchaseOption: PurchaseOption) = billingStateSubject.onNext(BillingState.Success(purchaseOption))

    override fun onPurchaseSuccess(purchaseOption: PurchaseOption) {
        purchaseStatusSubject.onNext(PurchaseStatus(purchaseOption, PurchaseStatus.State.STARTED))
    }

    override fun cancelPurchase(purchaseOption: PurchaseOption) {
        purchaseStatusSubject.onNext(PurchaseStatus(purchaseOption, PurchaseStatus.State.ENDED))
    }
}
