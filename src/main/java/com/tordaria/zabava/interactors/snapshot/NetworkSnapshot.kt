/*
 * Network details whose fields are all nullable, so partial data can be recorded.
 */
package com.tordaria.zabava.interactors.snapshot

data class NetworkSnapshot(
    val connectionType: String?,
    val homeMRF: String?,
    val currentMRF: String?,
    val ip: String?,
    val san: String?,
    val serverUrl: String?
)
