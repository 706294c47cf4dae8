/*
 * Serializable list of media positions, with a total item count carried in a separate field.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MediaPositionsResponse(
    val totalItems: Int,
    val items: List<MediaPosition>
) : Serializable
