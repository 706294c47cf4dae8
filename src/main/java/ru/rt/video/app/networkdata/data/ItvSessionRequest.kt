/*
 * Request data carrying a single field, the device uid.
 */
package ru.rt.video.app.networkdata.data

data class ItvSessionRequest(
        val deviceUid: String
)
