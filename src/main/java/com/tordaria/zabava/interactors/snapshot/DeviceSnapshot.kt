/*
 * Immutable device description carrying a nullable uid and its network snapshot.
 */
package com.tordaria.zabava.interactors.snapshot

data class DeviceSnapshot(
    val deviceModel: String,
    val deviceName: String,
    val versionOS: String,
    val uid: String?,
    val networkSnapshot: NetworkSnapshot
)
