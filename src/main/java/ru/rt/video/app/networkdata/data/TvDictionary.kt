/*
 * Bundles channel themes and EPG genres into one serializable Dictionary value.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class TvDictionary(
    val channelsThemes: List<ChannelTheme>,
    val epgGenres: List<EpgGenre>,
) : Serializable, Dictionary
