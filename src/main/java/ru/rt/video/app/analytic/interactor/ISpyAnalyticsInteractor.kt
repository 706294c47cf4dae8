/*
 * Sends spy analytics as Completables, either one new event together with the stored backlog, or
 * the backlog alone.
 */
package ru.rt.video.app.analytic.interactor

import io.reactivex.Completable

import ru.rt.video.app.analytic.events.AnalyticEvent

interface ISpyAnalyticsInteractor {

    fun sendEvent(analyticEvent: AnalyticEvent): Completable

    fun sendNotSentEvents(): Completable
}
