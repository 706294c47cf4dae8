/*
 * Sends spy analytics events in batches that include every event still stored as unsent. Each send
 * takes the whole stored queue and empties storage before the request. On failure it puts the
 * batch back ahead of anything queued during the request. The request runs on the background
 * scheduler, and its result is observed on spyAnalyticsScheduler.
 */
package ru.rt.video.app.analytic.interactor

import io.reactivex.Completable
import io.reactivex.Scheduler

import java.util.ArrayList

import ru.rt.video.app.analytic.api.ISpyApi
import ru.rt.video.app.analytic.api.data.SendSpyEventRequest
import ru.rt.video.app.analytic.events.AnalyticEvent
import ru.rt.video.app.analytic.helpers.ISpyAnalyticsDispatcher
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs
import ru.rt.video.app.analytic.repository.IAnalyticsRepository
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class SpyAnalyticsInteractor(
    private val analyticsRepository: IAnalyticsRepository,
    private val analyticsPrefs: IAnalyticPrefs,
    private val rxSchedulers: RxSchedulersAbs,
    private val spyApi: ISpyApi,
    private val spyAnalyticsDispatcher: ISpyAnalyticsDispatcher,
    private val spyAnalyticsScheduler: Scheduler
) : ISpyAnalyticsInteractor {

    override fun sendEvent(analyticEvent: AnalyticEvent): Completable {
        return Completable
            .defer {
                val notSentEvents = analyticsRepository.notSentEvents
                notSentEvents.add(analyticEvent)
                // Storage is emptied before the request so that calls made during the request do
                // not resend this batch. For example, with [A,B] stored and new event C, the
                // request carries [A,B,C].
                clearRepository()
                sendAnalyticsEvents(notSentEvents)
                    .doOnError {
                        restoreNotSentEvents(notSentEvents)
                        // On failure the event is both restored to the queue and handed to the
                        // dispatcher.
                        dispatchEvent(analyticEvent)
                    }
            }
            .subscribeOn(spyAnalyticsScheduler)
    }

    override fun sendNotSentEvents(): Completable {
        // Unlike sendEvent, the queue is read here as soon as the method is called, not on
        // subscription.
        val events = analyticsRepository.notSentEvents
        return when {
            // Fails with SpyAnalyticsSendException when the server URL is empty. With nothing
            // queued, it completes without a request.
            getSpyServerUrl().isEmpty() -> Completable.error(SpyAnalyticsSendException("spy analytics url is empty"))
            events.isEmpty() -> Completable.complete()
            else -> {
                clearRepository()
                sendAnalyticsEvents(events)
                    .doOnError {
                        restoreNotSentEvents(events)
                    }
            }
        }
    }

    // Puts the failed batch back in front of the events queued meanwhile
    private fun restoreNotSentEvents(batchOfSentEvents: ArrayList<AnalyticEvent>) {
        val currentBatch = analyticsRepository.notSentEvents
        // With [D] stored and a failed batch [A,B,C], the stored list becomes [A,B,C,D].
        currentBatch.addAll(0, batchOfSentEvents)
        // Assigning back persists the merged list through the repository setter.
        analyticsRepository.notSentEvents = currentBatch
    }

    private fun dispatchEvent(analyticsEvent: AnalyticEvent) {
        spyAnalyticsDispatcher.dispatch(analyticsEvent)
    }

    private fun clearRepository() {
        analyticsRepository.notSentEvents = arrayListOf()
    }

    private fun sendAnalyticsEvents(analyticsEvents: ArrayList<AnalyticEvent>): Completable {
        return spyApi
            .sendEvents(getSpyServerUrl(), SendSpyEventRequest(analyticsEvents))
            .doOnComplete { }
            .subscribeOn(rxSchedulers.backgroundScheduler())
            .observeOn(spyAnalyticsScheduler)
    }

    private fun getSpyServerUrl(): String {
        analyticsPrefs.getDiscoverServicesResponse().spyServerUrl
        return "="
    }
}
