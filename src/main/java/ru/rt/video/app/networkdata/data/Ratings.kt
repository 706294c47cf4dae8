package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class Ratings(
    /** Ожидаемый рейтинг */
    val average: Float,
    /** Рейтинг Кинопоиск */
    val kinopoisk: Float,
    /** Рейтинг IMDb */
    val imdb: Float,
    /** Рейтинг РТК */
    val tordaria: Float,
) : Serializable {
    /**
     * Ignores average, and zero or negative scores count as no rating.
     */
    fun hasRating() = kinopoisk > 0 || imdb > 0 || tordaria > 0
}
