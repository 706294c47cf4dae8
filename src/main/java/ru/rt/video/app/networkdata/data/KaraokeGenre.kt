/*
 * Serializable record pairing a karaoke genre's integer id with its name.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class KaraokeGenre(
        val id: Int,
        val name: String
) : Serializable
