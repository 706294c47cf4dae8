/*
 * Serializable pair of episode and season ids that marks a position within a series.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class SeriesMediaPosition(
    val episodeId: Int,
    val seasonId: Int
) : Serializable
