/*
 * Carries pushed content as a required content type plus an optional media item, EPG entry,
 * service, channel or karaoke item, each null by default. Nothing here ties which payload is
 * filled to type.
 */
package ru.rt.video.app.networkdata.data.push

import java.io.Serializable

import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.KaraokeItem
import ru.rt.video.app.networkdata.data.MediaItem
import ru.rt.video.app.networkdata.data.Service

data class Item(
    val type: ContentType,
    val mediaItem: MediaItem? = null,
    val epg: Epg? = null,
    val service: Service? = null,
    val channel: Channel? = null,
    val karaokeItem: KaraokeItem? = null
) : Serializable
