/*
 * Pairs a channel id with a list of Epg entries.
 */
package ru.rt.video.app.networkdata.data

data class EpgList(
    val channelId: Int,
    val channelPrograms: List<Epg>
)
