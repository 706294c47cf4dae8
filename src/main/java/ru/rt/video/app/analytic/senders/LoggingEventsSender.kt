/*
 * Sender whose sendEvent returns a Completable from fromCallable, running its block on
 * subscription.
 */
package ru.rt.video.app.analytic.senders

import io.reactivex.Completable

import ru.rt.video.app.analytic.events.AnalyticEvent

class LoggingEventsSender : AnalyticEventsSender {
    override fun sendEvent(analyticEvent: AnalyticEvent): Completable {
        return Completable.fromCallable {
        }
    }
}
