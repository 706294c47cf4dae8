/*
 * Fetches system info from the remote API on the IO scheduler, receives it on the main thread, and
 * stores in SyncedTime the gap between the device clock and the server's UTC time, together with
 * the device's default time zone. The companion helper turns a millisecond offset into a
 * whole-hour GMT label.
 */
package com.tordaria.zabava.utils.timesync

import android.annotation.SuppressLint

import io.reactivex.functions.Consumer

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.networkdata.data.SystemInfo
import ru.rt.video.app.utils.rx.ioToMainSingle
import ru.rt.video.app.utils.rx.RxSchedulersAbs
import ru.rt.video.app.utils.timesync.SyncedTime

import timber.log.Timber

class TimeSyncController(
        private val iRemoteApi: IRemoteApi,
        private val rxSchedulersAbs: RxSchedulersAbs
) {
    @SuppressLint("CheckResult")
    fun syncTime() {
        iRemoteApi.getSystemInfo()
                .ioToMainSingle(rxSchedulersAbs)
                .subscribe(Consumer<SystemInfo> { systemInfo ->
                    val currentTime = System.currentTimeMillis()
                    val serverTime = systemInfo.timeUtc.time

                    // The offset is positive when the device clock is ahead, e.g. local 1000 and
                    // server 400 give 600.
                    val newTimeOffsetMillis = currentTime - serverTime
                    Timber.d("Time sync performed, serverTime: $serverTime, localTime: $currentTime (delta $newTimeOffsetMillis)")

                    // The zone comes from the device default, not from the server response, so
                    // both logged zone names are the same.
                    val newTimeZone = TimeZone.getDefault()
                    Timber.d("Time zone sync performed, serverTimeZone: ${newTimeZone.displayName}, localTimeZone: ${TimeZone.getDefault().displayName}")

                    Timber.d("Deltas updated. Was ${SyncedTime.timeOffsetMillis}, ${SyncedTime.timeZone}; now $newTimeOffsetMillis, ${newTimeZone}")
                    SyncedTime.timeOffsetMillis = newTimeOffsetMillis
                    SyncedTime.timeZone = newTimeZone
                }, Consumer<Throwable> { Timber.e(it) })
    }

    companion object {
        fun formatGmtOffset(timeOffsetMillis: Long): String {
            val timeOffset = timeOffsetMillis
            val prefix = when {
                0 > timeOffset -> "-"
                else -> "+"
            }
            // toHours truncates the absolute value, e.g. -5400000 ms gives "-" and 1, so "GMT-1",
            // and 0 gives "GMT+0".
            return "GMT" + prefix + TimeUnit.MILLISECONDS.toHours(Math.abs(timeOffset))
        }
    }
}
