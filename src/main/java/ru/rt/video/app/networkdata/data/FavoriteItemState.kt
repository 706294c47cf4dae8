/*
 * One content item, identified by its type and id, with its favourite flag.
 */
package ru.rt.video.app.networkdata.data

data class FavoriteItemState(
    val contentType: ContentType,
    val contentId: Int,
    val isFavorite: Boolean,
)
