/*
 * Serializable device entry whose type and icon may be null, while every other field is required.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class Device(
    val deviceType: DeviceType?,
    val deviceTypeIcon: String?,
    val id: Int,
    val isTrustedDevice: Boolean,
    val number: Int,
    val terminalName: String,
    val uid: String
) : Serializable
