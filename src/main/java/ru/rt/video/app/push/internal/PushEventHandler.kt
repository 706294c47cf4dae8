package ru.rt.video.app.push.internal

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

/**
 * Fields are internal so helper consumers can reach them, e.g. PurchaseOptionConsumer calls
 * billingEvents.
 */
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

    companion object {

        /**
         * Accepts any code and details, does nothing and never throws.
         */
        @JvmStatic
        fun validatePaymentEvent(eventCode: String, paymentDetails: PaymentDetails) {
            // Nothing to do for this event
        }

        /**
         * Accepts any code and status, does nothing and never throws.
         */
        @JvmStatic
        fun validateAccountStatusEvent(eventCode: String, accountStatus: PushAccountStatus) {
            // Nothing to do for this event
        }
    }
}
