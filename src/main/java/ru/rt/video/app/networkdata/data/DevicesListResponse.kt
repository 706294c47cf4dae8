/*
 * Response that combines the device list with its limit counts.
 */
package ru.rt.video.app.networkdata.data

data class DevicesListResponse(
    val devices: List<Device>,
    val limit: DevicesLimit
)
