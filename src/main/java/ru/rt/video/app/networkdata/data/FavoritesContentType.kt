/*
 * A favourites category with its display name, item count and content type.
 */
package ru.rt.video.app.networkdata.data

data class FavoritesContentType(
    val name: String,
    val totalCount: Int,
    val type: ContentType,
)
