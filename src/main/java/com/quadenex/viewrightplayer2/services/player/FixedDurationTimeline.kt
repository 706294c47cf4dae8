/*
 * Presents a live timeline whose window length is fixed by a start and an end point instead of
 * being taken from the stream. Every Timeline query is forwarded to one SinglePeriodTimeline built
 * in init, so there is one window and one period. A separately passed duration is kept for callers
 * in microseconds and, publicly, in milliseconds.
 */
package com.quadenex.viewrightplayer2.services.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.SinglePeriodTimeline

/**
 * Таймлес с заданой длинной в прямом эфире.
 * Т.е. в сам объект передается стартовая и конечная точки, между которыми будет работать промотка.
 */
class FixedDurationTimeline(
        startUs: Long,
        endUs: Long,
        presentationStartTimeMs: Long,
        windowStartTimeMs: Long,
        windowPositionInPeriodUs: Long,
        durationUs: Long,
        periodDurationUs: Long,
        windowDefaultStartPositionUs: Long,
        isSeekable: Boolean,
        isDynamic: Boolean)
    : Timeline() {

    private val durationUs: Long
    val durationMs: Long
    private val timeline: SinglePeriodTimeline

    init {
        // The window length handed over is endUs - startUs; for example, 0 and 1,800,000,000 µs
        // give 30 minutes. isDynamic fills two consecutive flags, and the two trailing arguments
        // are null.
        this.timeline = SinglePeriodTimeline(
                presentationStartTimeMs,
                windowStartTimeMs,
                C.TIME_UNSET,
                windowPositionInPeriodUs,
                endUs - startUs,
                periodDurationUs,
                windowDefaultStartPositionUs,
                isSeekable,
                isDynamic,
                isDynamic,
                null,
                null)
        this.durationUs = durationUs
        // Derived from the durationUs argument, not from endUs - startUs: 5,000,000 µs gives 5,000
        // ms, and an unset value stays unset.
        this.durationMs = C.usToMs(durationUs)
    }

    /**
     * This and the overrides below delegate unchanged to the wrapped timeline, so indices and uids
     * are those of a single-period timeline.
     */
    override fun getIndexOfPeriod(uid: Any): Int {
        return timeline.getIndexOfPeriod(uid)
    }

    override fun getPeriod(periodIndex: Int, period: Period, setIds: Boolean): Period {
        return timeline.getPeriod(periodIndex, period, setIds)
    }

    override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs)
    }

    override fun getUidOfPeriod(periodIndex: Int): Any {
        return timeline.getUidOfPeriod(periodIndex)
    }

    override fun getWindowCount(): Int {
        return timeline.windowCount
    }

    override fun getPeriodCount(): Int {
        return timeline.periodCount
    }
}
