/*
 * Holds one VOD-watching record for analytics. offset, videoFormat and status are var, so they can
 * change after construction.
 */
package ru.rt.video.app.analytic.events

import ru.rt.video.app.networkdata.data.UsageModel

/**
 * offset defaults to 0, not null.
 */
data class VodContentEvent(
        val label: String,
        val vodId: Int,
        val contentType: AnalyticVodContentTypes,
        var offset: Long = 0,
        var videoFormat: AnalyticVodVideoFormats?,
        val mainGenre: Pair<Int, String>?,
        val season: Int?,
        val episode: Int?,
        val usageModel: UsageModel?,
        var status: AnalyticVodWatchingStatus? = null
)
