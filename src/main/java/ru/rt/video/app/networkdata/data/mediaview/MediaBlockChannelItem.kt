/*
 * Wraps a Channel as a media block item. Its image list holds only the channel logo.
 */
package ru.rt.video.app.networkdata.data.mediaview

import ru.rt.video.app.networkdata.data.Channel

class MediaBlockChannelItem(val channel: Channel) : MediaBlockBaseItem<Channel>() {

    override val item: Channel
        get() = channel

    override fun getImages(): List<String>? = listOf(channel.logo)
}
