/*
 * Holds one TV-watching record for analytics. offset and status start as null and may be set
 * later.
 */
package ru.rt.video.app.analytic.events

import ru.rt.video.app.networkdata.data.UsageModel

/**
 * Equality and copy cover every constructor field.
 */
data class TvContentEvent(
    val label: String,
    val watchingType: AnalyticTvWatchingType,
    val start: Long,
    var offset: Long? = null,
    val contentId: Int,
    val channelId: Int,
    val tvChannelName: String,
    val contentGenre: String?,
    val usageModel: UsageModel?,
    var status: AnalyticVodWatchingStatus? = null
)
