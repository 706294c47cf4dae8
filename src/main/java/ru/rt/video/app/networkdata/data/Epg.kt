/*
 * Holds one scheduled channel entry with its time window and flags, and answers time questions
 * about it. The past, future, current, progress and countdown checks compare startTime and endTime
 * with SyncedTime.syncedTimeMillis, so results change between calls as that clock moves.
 * Placeholders built by generateFakeEpg are recognised by their id.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max

import ru.rt.video.app.utils.timesync.SyncedTime

data class Epg(
    val id: Int,

    val channelId: Int,

    val contentId: Int,

    val ageLevel: AgeLevel,

    var name: String,

    val startTime: Date,

    val endTime: Date,

    val genre: Int,

    val pauseAllowed: Boolean,

    val description: String,

    val logo: String,

    val mediaPosition: MediaPositionData? = null,

    val tstvAllowed: Boolean,

    var isFavorite: Boolean,

    var hasReminder: Boolean,

    val posterBgColor: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1
        private const val TIME_FORMAT = "HH:mm:ss"
        /**
         * isFake is true exactly when id equals this value, and generateFakeEpg uses it by
         * default.
         */
        val FAKE_EPG_ID = -1
        val LONG_EPG_DURATION = 100_000_000

        /**
         * Builds a placeholder for the given interval: text fields are empty, genre and contentId
         * are 0, pause and tstv are allowed, and it is neither a favourite nor reminded.
         */
        fun generateFakeEpg(startTime: Date, endTime: Date, channelId: Int = -1, id: Int = FAKE_EPG_ID): Epg {
            return Epg(
                id = id,
                channelId = channelId,
                contentId = 0,
                ageLevel = AgeLevel(0, "", 0),
                name = "",
                startTime = startTime,
                endTime = endTime,
                genre = 0,
                pauseAllowed = true,
                description = "",
                logo = "",
                mediaPosition = null,
                tstvAllowed = true,
                isFavorite = false,
                hasReminder = false
            )
        }
    }

    fun isFake() = id == FAKE_EPG_ID

    fun getDuration() = endTime.time - startTime.time

    /**
     * Integer division truncates, so 5,459,000 ms (90 min 59 s) gives 90.
     */
    fun getDurationInMinutes() = (getDuration() / 60_000).toInt()

    fun isPastEpg() = SyncedTime.syncedTimeMillis > endTime.time

    fun isFutureEpg() = SyncedTime.syncedTimeMillis < startTime.time

    /**
     * Both ends are inclusive, so at exactly startTime or endTime the entry is current and neither
     * past nor future.
     */
    fun isCurrentEpg(): Boolean {
        val time = SyncedTime.syncedTimeMillis
        return time in startTime.time..endTime.time
    }

    /**
     * Percent elapsed, truncated: start 0, end 60 min, now 15 min gives 25. Outside the window it
     * is 0, and a zero-length window gives NaN, which toInt turns into 0.
     */
    fun getCurrentProgress(): Int {
        return if (!isCurrentEpg()) return 0
        else {
            val durationTime = getDuration()
            val deltaTime = SyncedTime.syncedTimeMillis - startTime.time
            val progress = deltaTime / durationTime.toDouble() * 100
            return progress.toInt()
        }
    }

    fun getStartTimeWithoutDate(): Long {
        return getTimeWithoutDate(startTime)
    }

    fun getEndTimeWithoutDate(): Long {
        return getTimeWithoutDate(endTime)
    }

    /**
     * Formatting to HH:mm:ss in SyncedTime.timeZone and parsing back drops the date and
     * milliseconds, leaving that clock time on the epoch day in that zone; 14:30:00 in UTC gives
     * 52,200,000.
     */
    private fun getTimeWithoutDate(date: Date): Long {
        val sdf = SimpleDateFormat(TIME_FORMAT)
        sdf.timeZone = SyncedTime.timeZone
        return sdf.parse(sdf.format(date)).time
    }

    /**
     * Clamped at 0 once started; leftover milliseconds are truncated, so 90,500 ms gives 90.
     */
    fun getRemainingTimeBeforeStartInSeconds(): Int {
        return max(startTime.time - SyncedTime.syncedTimeMillis, 0L)
            .let { TimeUnit.MILLISECONDS.toSeconds(it) }
            .toInt()
    }
}
