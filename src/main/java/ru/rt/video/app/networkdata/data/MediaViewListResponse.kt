/*
 * Wraps a list of short media-view entries and, unlike the files around it, is not Serializable.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.mediaview.MediaViewShort

data class MediaViewListResponse(
    val items: List<MediaViewShort>
)
