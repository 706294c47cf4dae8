package com.tordaria.zabava.utils

import ru.rt.video.app.networkdata.data.Channel

/**
 * Equality and hashCode come from channel alone, so events for equal channels match.
 */
data class ChannelFavEvent(
    val channel: Channel
)
