/*
 * Wraps a single Epg so it can be serialized on its own.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

@Suppress("SpellCheckingInspection")
data class EpgFromHistory(
    val epg: Epg
) : Serializable
