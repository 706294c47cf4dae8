/*
 * Mutable playback-position state whose timepoint is converted to milliseconds on request.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.util.Date

data class MediaPositionData(
        var timepoint: Int,
        var timestamp: Date?,
        var isViewed: Boolean,
        var deviceId: Int
) : Serializable {
    fun getTimepointInMillisec(): Long {
        // The 1000L literal widens to Long first, so the product cannot overflow Int.
        return timepoint * 1000L
    }
}
