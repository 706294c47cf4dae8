package ru.rt.video.app.networkdata.data

/**
 * One page of a collection, with the collection's name.
 */
data class CollectionResponse(
    val name: String,
    val items: List<MediaItem>,
    val totalItems: Int
)
