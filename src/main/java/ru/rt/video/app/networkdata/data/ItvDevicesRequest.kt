/*
 * Request data describing a device by model, platform, uid, DeviceType, vendor, terminal name and
 * sn.
 */
package ru.rt.video.app.networkdata.data

data class ItvDevicesRequest(
        val model: String,
        val platform: String,
        val realUid: String,
        val type: DeviceType,
        val vendor: String,
        val terminalName: String,
        val sn: String
)
