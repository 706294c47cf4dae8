package ru.rt.video.app.networkdata.data

import java.io.Serializable

/**
 * Seconds of free preview of a channel: the whole allowance and what is left of it.
 */
data class ChannelPreviewDuration(
    val total: Int,
    val left: Int
) : Serializable
