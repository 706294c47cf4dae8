/*
 * Wraps another MediaSource so the player sees a FixedDurationTimeline bounded by startPositionUs
 * and endPositionUs instead of the wrapped source's own timeline. prepareSource registers an
 * intermediate caller with the wrapped source; each timeline it reports is rebuilt and passed on
 * to the player's caller, with this wrapper named as the source. enable, disable and releaseSource
 * pass that intermediate caller rather than the player's, so the wrapped source sees the caller it
 * was prepared with. Period creation and listener calls go straight through.
 */
package com.quadenex.viewrightplayer2.services.player

import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Обертка над HLS [MediaSource], подменяющая его таймлайн на [FixedDurationTimeline].
 */
class HlsFixedDurationLiveMediaSource internal constructor(val startPositionUs: Long, val endPositionUs: Long, private val hlsMediaSource: MediaSource, private val isLive: Boolean) : MediaSource {
    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) {
        hlsMediaSource.addEventListener(handler, eventListener)
    }

    /** The last timeline handed to the player. */
    var timeline: FixedDurationTimeline? = null
        private set

    /** The caller this source hands to the HLS source, for the caller the player gave in prepareSource. */
    private var innerCaller: MediaSource.MediaSourceCaller? = null

    override fun prepareSource(listener: MediaSource.MediaSourceCaller, mediaTransferListener: TransferListener?) {
        // Runs on each timeline refresh from the wrapped source. Only the first window and first
        // period are read, with no default-position projection.
        val caller = MediaSource.MediaSourceCaller { _, timeline ->
                    val window = Timeline.Window()
                    val period = Timeline.Period()
                    timeline.getWindow(0, window, 0)
                    timeline.getPeriod(0, period, true)
                    // Seekability of the rebuilt timeline comes from isLive, overriding what the
                    // wrapped window reported.
                    window.isSeekable = this@HlsFixedDurationLiveMediaSource.isLive
                    val timeline = FixedDurationTimeline(
                            startPositionUs,
                            endPositionUs,
                            window.presentationStartTimeMs,
                            window.windowStartTimeMs,
                            period.durationUs,
                            window.durationUs,
                            window.positionInFirstPeriodUs,
                            window.defaultPositionUs,
                            window.isSeekable,
                            window.isDynamic)

                    // Stored before notifying, so code reading timeline during the callback
                    // already gets the new one.
                    this.timeline = timeline
                    listener.onSourceInfoRefreshed(this@HlsFixedDurationLiveMediaSource, timeline)
                }
        // Kept so that enable, disable and releaseSource can address the wrapped source with the
        // caller it knows.
        innerCaller = caller
        hlsMediaSource.prepareSource(caller, mediaTransferListener)
    }

    override fun enable(caller: MediaSource.MediaSourceCaller) {
        // Does nothing before prepareSource or after releaseSource, when no intermediate caller
        // exists.
        innerCaller?.let { hlsMediaSource.enable(it) }
    }

    override fun disable(caller: MediaSource.MediaSourceCaller) {
        innerCaller?.let { hlsMediaSource.disable(it) }
    }

    override fun getMediaItem(): MediaItem = hlsMediaSource.mediaItem

    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        hlsMediaSource.addDrmEventListener(handler, eventListener)
    }

    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) {
        hlsMediaSource.removeDrmEventListener(eventListener)
    }

    override fun maybeThrowSourceInfoRefreshError() {
        hlsMediaSource.maybeThrowSourceInfoRefreshError()
    }

    /**
     * Periods come straight from the wrapped source, and the start position argument is passed
     * unchanged, not shifted by the fixed start point.
     */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
        return hlsMediaSource.createPeriod(id, allocator, startPositionUs)
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        hlsMediaSource.releasePeriod(mediaPeriod)
    }

    override fun removeEventListener(eventListener: MediaSourceEventListener) {
        hlsMediaSource.removeEventListener(eventListener)
    }

    override fun releaseSource(listener: MediaSource.MediaSourceCaller) {
        innerCaller?.let { hlsMediaSource.releaseSource(it) }
        // Cleared so enable and disable become no-ops until the next prepareSource.
        innerCaller = null
    }
}
