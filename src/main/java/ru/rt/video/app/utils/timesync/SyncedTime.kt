package ru.rt.video.app.utils.timesync

import java.util.TimeZone

object SyncedTime {
    /**
     * Subtracted from the device clock: an offset of 500 turns 10000 into 9500.
     */
    var timeOffsetMillis: Long = 0
    var timeZone: TimeZone = TimeZone.getDefault()

    // Local time corrected by the offset
    val syncedTimeMillis: Long
        get() = System.currentTimeMillis() - timeOffsetMillis
}
