/*
 * Shared contract for sinks that turn one analytic event into a Completable.
 */
package ru.rt.video.app.analytic.senders

import io.reactivex.Completable

import ru.rt.video.app.analytic.events.AnalyticEvent

interface AnalyticEventsSender {
    fun sendEvent(analyticEvent: AnalyticEvent): Completable
}
