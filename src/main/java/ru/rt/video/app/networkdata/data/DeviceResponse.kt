/*
 * Response that carries only the uid string of a device.
 */
package ru.rt.video.app.networkdata.data

data class DeviceResponse(
    val uid: String
)
