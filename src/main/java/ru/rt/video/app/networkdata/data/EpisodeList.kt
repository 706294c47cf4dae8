/*
 * Holds episodes alongside totalItems, a count stored separately from the list size.
 */
package ru.rt.video.app.networkdata.data

data class EpisodeList(
    val totalItems: Int,
    val items: List<Episode>
)
