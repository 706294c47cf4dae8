/*
 * Response wrapper holding a list of FavoritesContentType entries.
 */
package ru.rt.video.app.networkdata.data

data class GetContentTypesResponse(
        val items: List<FavoritesContentType>
)
