/*
 * Request body that wraps a single device uid string.
 */
package ru.rt.video.app.networkdata.data

data class DeviceBody(
    val uid: String
)
