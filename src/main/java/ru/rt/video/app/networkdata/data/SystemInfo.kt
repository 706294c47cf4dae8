/*
 * Holds account, client IP, current and home location and MRF values, timezone, support info and
 * UTC time; it and its nested Timezone and TechSupportInfo are all Serializable.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable
import java.util.Date

data class SystemInfo(
    val accountId: Int,
    val clientIp: String,
    val curLocation: Int,
    val curSubLocation: Int,
    val currentMrf: String,
    val currentTimezone: Timezone?,
    val homeMrf: String,
    val isTest: Boolean,
    val location: Int,
    val san: String,
    val subLocation: Int,
    val techsupportInfo: TechSupportInfo?,
    val timeUtc: Date
) : Serializable {
    companion object {
        private const val serialVersionUID = 1
    }
}
