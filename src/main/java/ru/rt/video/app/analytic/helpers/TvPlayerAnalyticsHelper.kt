/*
 * Reports TV watching analytics: a start event, a stop event carrying a caller-given status, and a
 * status event every minute after a sent start. Nothing happens until contentEvent and
 * offsetProvider are set, and start and stop also return early while isReleased is true. The
 * action field means a start or a stop is never sent twice in a row. Every send changes the same
 * TvContentEvent in place. Setting pendingStart makes the next onPlaybackStarted record the start
 * without sending it.
 */
package ru.rt.video.app.analytic.helpers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.events.AnalyticActions
import ru.rt.video.app.analytic.events.AnalyticTvWatchingType
import ru.rt.video.app.analytic.events.AnalyticVodWatchingStatus
import ru.rt.video.app.analytic.events.TvContentEvent
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class TvPlayerAnalyticsHelper(
    private val analyticManager: AnalyticManager,
    private val rxSchedulers: RxSchedulersAbs
) {
    @JvmField
    var channel: Channel? = null

    @JvmField
    var contentEvent: TvContentEvent? = null

    @JvmField
    var action: AnalyticActions? = null

    @JvmField
    var offsetProvider: MediaPlaybackOffsetProvider? = null

    /**
     * When true, the next onPlaybackStarted consumes the flag and marks the start as done without
     * sending an event.
     */
    @JvmField
    var pendingStart: Boolean = false

    private var isReleased = false

    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Copied into each periodic event: WATCHING on start, and the caller's status on stop.
     */
    private var watchingStatus: AnalyticVodWatchingStatus = AnalyticVodWatchingStatus.PAUSE

    private fun isDataReady() = contentEvent != null && offsetProvider != null

    // Periodically reports the current watching status while the data is set
    private fun scheduleStatusUpdates() {
        // Dropping any earlier timer restarts the one-minute countdown instead of running two
        // timers.
        disposables.clear()
        disposables.add(
            Observable.interval(1, TimeUnit.MINUTES, rxSchedulers.backgroundScheduler())
                .subscribe {
                    if (isDataReady()) {
                        // Unlike start and stop, the periodic event always gets an offset, live
                        // included. It is built by createTvContentStatusEvent before being passed
                        // to sendEvent.
                        analyticManager.sendEvent(
                            analyticManager.analyticEventHelper.createTvContentStatusEvent(
                                AnalyticActions.TV_CONTENT_WATCH_STATUS,
                                (contentEvent as TvContentEvent).apply {
                                    status = watchingStatus
                                    offset = offsetProvider?.getOffset() as Long
                                }
                            )
                        )
                    }
                }
        )
    }

    fun onPlaybackStarted() {
        if (isReleased || !isDataReady()) return

        val event = contentEvent as TvContentEvent

        // This branch does not call scheduleStatusUpdates, so no periodic events follow until a
        // start is actually sent.
        if (pendingStart) {
            pendingStart = false
            action = AnalyticActions.TV_CONTENT_WATCH_START
            watchingStatus = AnalyticVodWatchingStatus.WATCHING
        } else if (action != AnalyticActions.TV_CONTENT_WATCH_START) {
            // Live watching is reported without an offset
            if (event.watchingType != AnalyticTvWatchingType.LIVE) {
                // For live watching, offset keeps whatever value the shared event already held.
                event.offset = offsetProvider?.getOffset()
            }
            analyticManager.sendTvContentEvent(
                AnalyticActions.TV_CONTENT_WATCH_START,
                event
            )
            action = AnalyticActions.TV_CONTENT_WATCH_START
            watchingStatus = AnalyticVodWatchingStatus.WATCHING
            scheduleStatusUpdates()
        }
    }

    fun onPlaybackStopped(status: AnalyticVodWatchingStatus) {
        if (isReleased || !isDataReady()) return

        val event = contentEvent as TvContentEvent
        // A repeated stop is ignored, and the new status applies only when a stop is actually
        // sent. For example, with action START, a call with PAUSE sends STOP and stores PAUSE, and
        // a second call sends nothing. The timer is not cancelled here, so it goes on reporting
        // that status.
        if (action != AnalyticActions.TV_CONTENT_WATCH_STOP) {
            // Live watching is reported without an offset
            if (event.watchingType != AnalyticTvWatchingType.LIVE) {
                event.offset = offsetProvider?.getOffset()
            }
            analyticManager.sendTvContentEvent(
                AnalyticActions.TV_CONTENT_WATCH_STOP,
                event
            )
            action = AnalyticActions.TV_CONTENT_WATCH_STOP
            watchingStatus = status
        }
    }

    /**
     * Cancels the status timer and drops the data without sending a stop. Because isDataReady then
     * turns false, later start or stop calls return early.
     */
    fun release() {
        disposables.clear()
        action =  null
        channel =  null
        contentEvent =  null
        offsetProvider =  null
    }
}
