/*
 * List item for a Channel whose stable id is the channel id; the one-argument constructor supplies
 * a default Extras().
 */
package ru.rt.video.app.recycler.uiitem

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.utils.Extras

data class ChannelItem(
    val channel: Channel,
    val extras: Extras
) : UiItem {
    constructor(channel: Channel) : this(channel, Extras())

    override val stableId: Long
        get() = channel.id.toLong()
}
