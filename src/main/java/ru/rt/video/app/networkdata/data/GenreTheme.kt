/*
 * Serializable record pairing a genre theme's integer id with its name.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class GenreTheme(
        val id: Int,
        val name: String
) : Serializable
