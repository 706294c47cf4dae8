/*
 * Fans one analytic event out to a list of senders and finishes after all of them have run.
 */
package ru.rt.video.app.analytic.senders

import io.reactivex.Completable

import ru.rt.video.app.analytic.events.AnalyticEvent

class CompositeEventsSender(private val senders: List<AnalyticEventsSender>) : AnalyticEventsSender {
    override fun sendEvent(analyticEvent: AnalyticEvent): Completable {
        return senders
            .map { it.sendEvent(analyticEvent).onErrorComplete() }
            .let { Completable.concat(it) }
    }
}
