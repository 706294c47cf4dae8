package ru.rt.video.app.networkdata.data

/**
 * Pairs a list of media items with a total item count.
 */
data class MediaItemList(
        val totalItems: Int,
        val items: List<MediaItem>
)
