/*
 * Holds the app-level event interfaces and starts side effects on them in response to push events.
 * Each purchase option emitted into successfullyPurchasedSubject goes through a
 * PurchaseOptionConsumer to the billing events, on whatever thread emits it. handleEvent maps an
 * event code to onSessionStarted or updateProfile and subscribes with the matching no-op
 * completion action and logging error consumer. Both companion validators have empty bodies.
 */
package ru.rt.video.app.push.internal

import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.networkdata.data.push.PushEventCode

import ru.rt.video.app.networkdata.data.push.PaymentDetails
import ru.rt.video.app.networkdata.data.push.PushAccountStatus
import ru.rt.video.app.push.api.events.IBillingEvents
import ru.rt.video.app.push.api.events.IPinCodeEvents
import ru.rt.video.app.push.api.events.IProfileEvents
import ru.rt.video.app.push.api.events.IProfileSettingsEvents
import ru.rt.video.app.push.api.events.ISessionEvents
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IEventsBroadcastManager
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class PushEventHandler(
    internal val profileEvents: IProfileEvents,
    internal val pinCodeEvents: IPinCodeEvents,
    internal val profileSettingsEvents: IProfileSettingsEvents,
    internal val sessionEvents: ISessionEvents,
    internal val rxSchedulersAbs: RxSchedulersAbs,
    internal val billingEvents: IBillingEvents,
    internal val cacheManager: CacheManager,
    internal val eventsBroadcastManager: IEventsBroadcastManager,
) {

    /**
     * Options bought as announced by a "purchase" push; each is reported to the billing events.
     */
    internal val successfullyPurchasedSubject = PublishSubject.create<PurchaseOption>()

    /**
     * Nothing in this class subscribes to this subject.
     */
    internal val successfullyPurchasedCollectionsSubject = PublishSubject.create<PurchaseOption>()

    init {
        // Subscribed once at construction. A PublishSubject delivers only values emitted after
        // subscription, so options emitted before this point would not reach the billing events.
        successfullyPurchasedSubject.subscribe { option -> PurchaseOptionConsumer(this, option).accept(option) }
    }

    /**
     * Side effects of an event that do not depend on how the push is shown.
     */
    fun handleEvent(eventCode: String) {
        // Codes other than these two have no effect. Each matching call starts a new subscription,
        // and its outcome is observed only through an error log.
        when (eventCode) {
            PushEventCode.PRODUCT_OFFER_CHANGED ->
                sessionEvents.onSessionStarted()
                    .subscribe(ProductOfferChangedCompleteAction, ProductOfferChangedErrorConsumer)
            PushEventCode.PROFILE_DELETED ->
                profileEvents.updateProfile()
                    .subscribe(ProfileDeletedCompleteAction, ProfileDeletedErrorConsumer)
        }
    }

    companion object {

        @JvmStatic
        fun validatePaymentEvent(eventCode: String, paymentDetails: PaymentDetails) {
            // Nothing to do for this event
        }

        @JvmStatic
        fun validateAccountStatusEvent(eventCode: String, accountStatus: PushAccountStatus) {
            // Nothing to do for this event
        }
    }
}
