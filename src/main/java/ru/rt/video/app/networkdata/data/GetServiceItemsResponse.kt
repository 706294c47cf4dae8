/*
 * Holds BaseContentItem entries plus a total count and pulls out media items, channels, or either
 * from them.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class GetServiceItemsResponse(
        val items: List<BaseContentItem>,
        val totalItems: Int
) : Serializable {
    fun getAllItems(): List<Serializable> {
        // Each entry's mediaItem wins over its channel, and entries with neither are dropped, so
        // the result can be shorter than items.
        return items.mapNotNull { it.mediaItem ?: it.channel }
    }

    fun getChannelItems(): List<Channel> {
        return items.mapNotNull { it.channel }
    }

    fun getMediaItems(): List<MediaItem> {
        return items.mapNotNull { it.mediaItem }
    }
}
