/*
 * Posts playback positions to the media-position interactor and then to the offline interactor. A
 * per-second sample of the provider's periodic request is combined with pushed requests and a
 * five-minute timer. A sample is sent only when its position jumped, a push arrived or the timer
 * ticked.
 */
package com.tordaria.zabava.utils

import com.tordaria.zabava.interactors.offline.IOfflineInteractor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.rx.ioToMainSingle
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MediaPositionSender(
    private val mediaPositionInteractor: IMediaPositionInteractor,
    private val rxSchedulersAbs: RxSchedulersAbs,
    private val offlineInteractor: IOfflineInteractor
) {
    /**
     * Must be assigned before startSyncing or either send call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaPositionRequestProvider: MediaPositionRequestProvider

    var disposables = CompositeDisposable()

    private val requestSubject = PublishSubject.create<MediaPositionRequest>()

    private fun sendMediaPositionRequest(mediaPositionRequest: MediaPositionRequest) {
        // The offline send starts only after saveMediaPosition succeeds; an error in either step
        // is only logged at debug level.
        val single = mediaPositionInteractor.saveMediaPosition(mediaPositionRequest)
            .flatMap { offlineInteractor.sendMediaPosition(mediaPositionRequest) }
        disposables.add(
            single
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe(
                    { },
                    { Timber.d(it, "error on posting media position") }
                )
        )
    }

    /**
     * Starts to send media position requests.
     * Sends a request when an immediate request is pushed, when position changed on more than 5 seconds or every 5 minutes.
     */
    fun startSyncing() {
        // Disposes any earlier pipeline and pending saves, so repeated starts do not run two
        // pipelines side by side.
        disposables.clear()
        // The player is read on its own (main) thread only.
        val periodicRequests = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(rxSchedulersAbs.mainScheduler())
            .map { mediaPositionRequestProvider.getPeriodicPositionRequest() }
        // combineLatest needs one value from each source before it emits; seeding the subject with
        // a periodic request lets the first tick pass without a push.
        disposables.add(
            Observable.combineLatest(
                periodicRequests,
                requestSubject.startWith(mediaPositionRequestProvider.getPeriodicPositionRequest()),
                Observable.interval(0, 300, TimeUnit.SECONDS),
                Function3<
                    MediaPositionRequest,
                    MediaPositionRequest,
                    Long,
                    Triple<MediaPositionRequest, MediaPositionRequest, Long>
                > { mediaPositionRequest, immediateMediaPositionRequest, timer ->
                    Triple(mediaPositionRequest, immediateMediaPositionRequest, timer)
                }
            )
                .distinctUntilChanged { (firstRequest, firstPeriodicRequest, firstInterval),
                                        (secondRequest, secondPeriodicRequest, secondInterval) ->
                    val diff = Math.abs(firstRequest.timepoint - secondRequest.timepoint)
                    // Each triple is compared with the one just before it. Timepoints 100 then 106
                    // (diff 6) pass, while 100 then 104 are dropped unless a new request was
                    // pushed or the 300-second timer ticked. After that, samples with a zero
                    // timepoint or contentId, or equal to the previous survivor, are filtered out.
                    if (diff > 5) return@distinctUntilChanged false
                    if (firstPeriodicRequest != secondPeriodicRequest) return@distinctUntilChanged false
                    if (firstInterval != secondInterval) return@distinctUntilChanged false
                    return@distinctUntilChanged true
                }
                .map { (first, _, _) -> first }
                .filter { request ->
                    request.timepoint != 0 && request.contentId != 0
                }
                .distinctUntilChanged()
                .subscribe { sendMediaPositionRequest(it) }
        )
    }

    /**
     * A pushed request only changes the triple; the pipeline still sends the periodic sample it
     * was paired with. Pushes made before startSyncing are lost, because the subject keeps no
     * values.
     */
    fun sendImmediateRequest() = requestSubject.onNext(mediaPositionRequestProvider.getImmediatePositionRequest())

    fun sendPeriodicRequest() = requestSubject.onNext(mediaPositionRequestProvider.getPeriodicPositionRequest())
}
