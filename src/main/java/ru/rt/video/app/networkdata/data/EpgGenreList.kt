/*
 * Holds a list of EpgGenre values; unlike its elements, it is not Serializable.
 */
package ru.rt.video.app.networkdata.data

data class EpgGenreList(
    val epgGenres: List<EpgGenre>
)
