/*
 * Runs as a scheduled job that uploads media positions stored in preferences while the device was
 * offline. onCreate injects dependencies only when InjectHelper reports the setting enabled;
 * otherwise onStartJob asks for a reschedule without doing any work. Each stored position is sent,
 * successful ones are dropped from the list, and the rest is written back so a later run retries
 * it. onStopJob disposes the in-flight requests held in the disposables field.
 */
package com.tordaria.zabava.interactors.offline.sync

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.tordaria.zabava.CoreApplication
import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.InjectHelper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.ext.rx.addTo
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainObservable

import timber.log.Timber

class OfflinePositionSyncService : JobService() {

    @Inject
    lateinit var mediaPositionInteractor: IMediaPositionInteractor
    @Inject
    lateinit var offlineInteractor: IOfflineInteractor
    @Inject
    lateinit var rxSchedulers: RxSchedulersAbs

    /**
     * Set in onCreate; while it is false the injected fields are never assigned, so onStartJob
     * must not touch them.
     */
    private var initialized: Boolean = false
    private lateinit var preferences: CorePreferences
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        preferences = CorePreferences.requireInstance()
        if (!initialized) {
            initialized = InjectHelper.isSettingEnabled()
            if (initialized) {
                (application as CoreApplication).appComponent.inject(this)
            }
        }
    }

    // Sends the positions that were saved while offline
    override fun onStartJob(job: JobParameters): Boolean {
        if (!initialized) {
            jobFinished(job, true)
            return true
        }

        val mediaPositionRequestes = preferences.notSentOfflinePositions.getOrDefault(arrayListOf())

        if (!mediaPositionRequestes.isEmpty()) {
            Timber.d("offline positions sync started")
            // Each failed save becomes false instead of an error, so one rejected position does
            // not end the stream for the others, and the Int.MAX_VALUE concurrency lets all
            // requests run together.
            val post = Observable.fromIterable(mediaPositionRequestes)
                    .flatMap({ mediaPositionRequest ->
                        mediaPositionInteractor.saveMediaPosition(mediaPositionRequest)
                            .map { true }
                            .onErrorReturn { false }
                            .map { Pair(mediaPositionRequest, it) }
                            .toObservable()
                        }, Int.MAX_VALUE)
                    .ioToMainObservable(rxSchedulers)
                    .subscribe({
                        val mediaPositionRequest = it.first
                        val result = it.second
                        if (result) {
                            mediaPositionRequestes.remove(mediaPositionRequest)
                        }
                    }, {
                        Timber.e(it)
                        jobFinished(job, true)
                    }, {
                        // Example: with three positions stored and one failing, the list saved
                        // here holds that one, and jobFinished asks for a reschedule because the
                        // list is not empty.
                        preferences.notSentOfflinePositions.value = mediaPositionRequestes
                        jobFinished(job, !mediaPositionRequestes.isEmpty())
                    })

            post.addTo(disposables)
            // Returning true tells the dispatcher that the job keeps running until jobFinished is
            // called.
            return true
        } else {
            Timber.d("there are no offline positions to sync")
            return false
        }
    }

    // Cancels the running sync requests
    override fun onStopJob(job: JobParameters): Boolean {
        Timber.d("onStopJob")
        disposables.clear()
        return true
    }
}
