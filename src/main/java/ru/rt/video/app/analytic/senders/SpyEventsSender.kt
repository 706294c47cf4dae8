/*
 * Sender that passes every event to ISpyAnalyticsInteractor, so the event goes out together with
 * the stored backlog of unsent spy events.
 */
package ru.rt.video.app.analytic.senders

import io.reactivex.Completable

import ru.rt.video.app.analytic.events.AnalyticEvent
import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor

class SpyEventsSender(private val analyticsInteractor: ISpyAnalyticsInteractor) : AnalyticEventsSender {
    override fun sendEvent(analyticEvent: AnalyticEvent): Completable {
        return analyticsInteractor.sendEvent(analyticEvent)
    }
}
