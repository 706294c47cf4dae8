/*
 * Reports VOD playback analytics: a watch-start event, a watch-stop event, and a status event
 * every minute while watching. The caller sets contentEvent, offsetProvider and videoFormat, then
 * drives setPlaybackState, onPlaybackStarted and onPlaybackPaused. Nothing is sent until both
 * contentEvent and offsetProvider are set. Every send changes that one contentEvent object in
 * place before passing it to AnalyticManager, so status and offset carry over between sends. The
 * action field suppresses repeated starts and stops, and release sends a final stop when one is
 * owed, then clears all state.
 */
package ru.rt.video.app.analytic.helpers

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ru.rt.video.app.analytic.AnalyticManager
import ru.rt.video.app.analytic.events.AnalyticActions
import ru.rt.video.app.analytic.events.AnalyticVodContentTypes
import ru.rt.video.app.analytic.events.AnalyticVodVideoFormats
import ru.rt.video.app.analytic.events.AnalyticVodWatchingStatus
import ru.rt.video.app.analytic.events.VodContentEvent
import ru.rt.video.app.networkdata.data.MediaItemFullInfo
import ru.rt.video.app.utils.rx.RxSchedulersAbs

class MediaPlayerAnalyticsHelper(
    private val analyticManager: AnalyticManager,
    private val rxSchedulers: RxSchedulersAbs
) {
    /**
     * This same object is reused and modified by every send, and it is null after release.
     */
    @JvmField
    var contentEvent: VodContentEvent? = null

    /**
     * Attached only to the start event; stop and status sends set the shared event's format back
     * to null.
     */
    @JvmField
    var videoFormat: AnalyticVodVideoFormats? = null

    /**
     * The last of VOD_CONTENT_WATCH_START or VOD_CONTENT_WATCH_STOP that was sent. It skips a
     * repeated start and a stop with no start before it. It is null before the first send and
     * after release.
     */
    @JvmField
    var action: AnalyticActions? = null

    @JvmField
    var offsetProvider: MediaPlaybackOffsetProvider? = null

    /**
     * Must be true for onPlaybackStarted and onPlaybackPaused to act, and only setPlaybackState
     * changes it.
     */
    private var playing: Boolean = false

    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Copied into each periodic event: WATCHING after a start, PAUSE after a pause.
     */
    private var watchingStatus: AnalyticVodWatchingStatus = AnalyticVodWatchingStatus.PAUSE

    companion object {
        /**
         * Returns the id and name of the first genre, or null when the genre list is empty.
         */
        @JvmStatic
        fun getFirstGenreInfo(info: MediaItemFullInfo): Pair<Int, String>? {
            return info.genres
                .firstOrNull()
                ?.let { genre ->
                    genre.id to genre.name
                }
        }

        /**
         * The trailer flag is checked before the episode check, so a trailer of an episode is
         * still TRAILER. Anything else falls back to MOVIE.
         */
        @JvmStatic
        fun getContentType(info: MediaItemFullInfo, isTrailer: Boolean): AnalyticVodContentTypes {
            return when {
                isTrailer -> {
                    AnalyticVodContentTypes.TRAILER
                }
                info.isEpisodeAndHasParentId() -> {
                    AnalyticVodContentTypes.TV_SHOW
                }
                else -> {
                    AnalyticVodContentTypes.MOVIE
                }
            }
        }
    }

    private fun isDataReady() = contentEvent != null && offsetProvider != null

    // Periodically reports the current watching status while the data is set
    private fun scheduleStatusUpdates() {
        // Clearing first drops any earlier timer, so a repeated start restarts the one-minute
        // countdown instead of stacking timers.
        disposables.clear()
        disposables.add(
            Observable.interval(1, TimeUnit.MINUTES, rxSchedulers.backgroundScheduler())
                .subscribe {
                    // This is checked on every tick because release can null the fields. The first
                    // tick fires one minute after scheduling.
                    if (isDataReady()) {
                        analyticManager.sendVodContentEvent(
                            AnalyticActions.VOD_CONTENT_WATCH_STATUS,
                            (contentEvent as VodContentEvent).apply {
                                status = watchingStatus
                                offset = offsetProvider?.getOffset() as Long
                                videoFormat = null
                            }
                        )
                    }
                }
        )
    }

    fun onPlaybackStarted() {
        if (isDataReady() && playing) {
            // A second start while action is already START sends nothing, but it still resets the
            // status and restarts the timer.
            if (action != AnalyticActions.VOD_CONTENT_WATCH_START) {
                analyticManager.sendVodContentEvent(
                    AnalyticActions.VOD_CONTENT_WATCH_START,
                    (contentEvent as VodContentEvent).apply {
                        offset = offsetProvider?.getOffset() as Long
                        videoFormat = this@MediaPlayerAnalyticsHelper.videoFormat
                    }
                )
                action = AnalyticActions.VOD_CONTENT_WATCH_START
            }
            watchingStatus = AnalyticVodWatchingStatus.WATCHING
            scheduleStatusUpdates()
        }
    }

    fun setPlaybackState(isPlaying: Boolean, shouldStart: Boolean) {
        // The pause runs before playing is updated, because onPlaybackPaused only acts while
        // playing is still true. For example, with playing true and action START, a call of
        // (false, any) sends STOP, sets PAUSE and cancels the timer.
        if (!isPlaying) {
            onPlaybackPaused()
            disposables.clear()
        }
        playing = isPlaying
        // With shouldStart false, only the playing flag is recorded, and the start event waits for
        // an explicit onPlaybackStarted.
        if (isPlaying && shouldStart) {
            onPlaybackStarted()
        }
    }

    fun onPlaybackPaused() {
        if (isDataReady() && playing) {
            // A stop is sent only after a start, so pausing twice or before starting reports
            // nothing. The status still becomes PAUSE.
            if (action == AnalyticActions.VOD_CONTENT_WATCH_START) {
                analyticManager.sendVodContentEvent(
                    AnalyticActions.VOD_CONTENT_WATCH_STOP,
                    (contentEvent as VodContentEvent).apply {
                        offset = offsetProvider?.getOffset() as Long
                        videoFormat = null
                    }
                )
                action = AnalyticActions.VOD_CONTENT_WATCH_STOP
            }
            watchingStatus = AnalyticVodWatchingStatus.PAUSE
        }
    }

    fun release() {
        // Unlike pause, this ignores the playing flag, so any start not yet matched by a stop gets
        // its stop here.
        if (isDataReady() && action == AnalyticActions.VOD_CONTENT_WATCH_START) {
            analyticManager.sendVodContentEvent(
                AnalyticActions.VOD_CONTENT_WATCH_STOP,
                (contentEvent as VodContentEvent).apply {
                    offset = offsetProvider?.getOffset() as Long
                    videoFormat = null
                }
            )
            action = AnalyticActions.VOD_CONTENT_WATCH_STOP
        }
        // Nulling contentEvent and offsetProvider makes isDataReady false, so later calls send
        // nothing until new data is set.
        disposables.clear()
        videoFormat = null
        contentEvent = null
        action = null
        offsetProvider =  null
    }
}
