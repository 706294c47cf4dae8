/*
 * Sends a prebuilt event Single through its own sender, with no session-id check. Failures are
 * swallowed quietly, with nothing logged or reported.
 */
package ru.rt.video.app.analytic

import io.reactivex.Single
import ru.rt.video.app.analytic.events.AnalyticEvent
import ru.rt.video.app.analytic.events.AnalyticEventHelper
import ru.rt.video.app.analytic.senders.AnalyticEventsSender
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainCompletable

class AppsFlyerAnalyticManager(
    private val eventsSender: AnalyticEventsSender,
    private val rxSchedulersAbs: RxSchedulersAbs,
    val analyticEventHelper: AnalyticEventHelper
) {
    fun sendEvent(event: Single<AnalyticEvent>) {
        event.flatMapCompletable(eventsSender::sendEvent)
            .ioToMainCompletable(rxSchedulersAbs)
            .onErrorComplete()
            .subscribe()
    }
}
