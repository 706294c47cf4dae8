/*
 * Top-level report that combines the device and app snapshots with a formatted time string.
 */
package com.tordaria.zabava.interactors.snapshot

data class SystemSnapshot(
    val deviceSnapshot: DeviceSnapshot,
    val appSnapshot: AppSnapshot,
    val date: String
)
