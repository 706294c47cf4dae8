/*
 * Serializable record pairing a karaoke artist's integer id with its name.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class KaraokeArtist(
        val id: Int,
        val name: String
) : Serializable
