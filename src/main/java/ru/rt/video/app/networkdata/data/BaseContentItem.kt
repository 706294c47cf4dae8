/*
 * Wraps one piece of content of varying kind; type selects which of the nullable fields holds it.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class BaseContentItem(
    val type: ContentType? = null,
    val mediaItem: MediaItem? = null,
    val channel: Channel? = null,
    val epg: Epg? = null,
    val service: Service? = null,
    val karaokeItem: KaraokeItem? = null
) : Serializable {
    /**
     * Returns the field that matches type; it is null when type is null or has no branch here,
     * even if some field is set.
     */
    val item: Any?
        get() = when (type) {
            ContentType.MEDIA_ITEM -> mediaItem
            ContentType.CHANNEL -> channel
            ContentType.EPG -> epg
            ContentType.KARAOKE_ITEM -> karaokeItem
            ContentType.SERVICE -> service
            else -> null
        }
}
