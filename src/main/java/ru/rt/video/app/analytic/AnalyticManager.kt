/*
 * Builds analytic events and sends them. Each public send method asks AnalyticEventHelper for a
 * Single of AnalyticEvent and passes it to sendEvent. sendEvent checks the session id in
 * IAnalyticPrefs, flat-maps the event into the sender's Completable, applies ioToMainCompletable
 * and subscribes without waiting. Callers get no result, and failures only reach the log.
 */
package ru.rt.video.app.analytic

import io.reactivex.Single
import ru.rt.video.app.analytic.events.AnalyticActions
import ru.rt.video.app.analytic.events.AnalyticEvent
import ru.rt.video.app.analytic.events.AnalyticEventHelper
import ru.rt.video.app.analytic.events.AnalyticExitTypes
import ru.rt.video.app.analytic.events.AnalyticLaunchTypes
import ru.rt.video.app.analytic.events.PurchaseEvent
import ru.rt.video.app.analytic.events.TvContentEvent
import ru.rt.video.app.analytic.events.VodContentEvent
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.analytic.senders.AnalyticEventsSender
import ru.rt.video.app.networkdata.data.auth.LoginMode
import ru.rt.video.app.networkdata.data.auth.LoginType
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainCompletable
import timber.log.Timber

class AnalyticManager(
    private val analyticEventsSender: AnalyticEventsSender,
    val analyticEventHelper: AnalyticEventHelper,
    val corePreferences: IAnalyticPrefs,
    private val rxSchedulersAbs: RxSchedulersAbs
) {

    fun sendAuthorizationEvent(
        loginType: LoginType,
        loginMode: LoginMode,
        accountType: String? = null
    ) {
        // accountType defaults to null and goes to the helper unchanged, so callers that have no
        // account type can leave it out.
        this.sendEvent(analyticEventHelper.createAuthorizationEvent(loginType, loginMode, accountType))
    }

    fun sendAppStartedEvent(analyticLaunchTypes: AnalyticLaunchTypes) {
        this.sendEvent(analyticEventHelper.createAppStartedEvent(analyticLaunchTypes))
    }

    fun sendAppClosedEvent(analyticExitTypes: AnalyticExitTypes) {
        this.sendEvent(analyticEventHelper.createAppClosedEvent(analyticExitTypes))
    }

    fun sendGeoLocationEvent() {
        this.sendEvent(analyticEventHelper.createGeoLocationEvent())
    }

    fun sendGeoRestrictionEvent() {
        this.sendEvent(analyticEventHelper.createGeoRestrictionEvent())
    }

    fun sendVodContentEvent(action: AnalyticActions, event: VodContentEvent) {
        this.sendEvent(analyticEventHelper.createVodContentEvent(action, event))
    }

    fun sendTvContentEvent(action: AnalyticActions, event: TvContentEvent) {
        this.sendEvent(analyticEventHelper.createTvContentStartStopEvent(action, event))
    }

    fun sendPurchaseEvent(action: AnalyticActions, event: PurchaseEvent) {
        this.sendEvent(analyticEventHelper.createPurchaseEvent(action, event))
    }

    // Events are only sent while a session id is known
    fun sendEvent(event: Single<AnalyticEvent>) {
        // A null id and an empty id are both treated as missing. The helper has already built the
        // Single before this check, but a dropped Single is never subscribed, so its work never
        // runs.
        if (!corePreferences.getSessionId().isNullOrEmpty()) {
            event.flatMapCompletable(analyticEventsSender::sendEvent)
                .ioToMainCompletable(rxSchedulersAbs)
                .subscribe({}, { Timber.e(it) })
        } else {
            Timber.d("Analytic event dropped due to missing session_id")
        }
    }
}
