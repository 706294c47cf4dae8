/*
 * Serializable payload that pairs a content id and its content type with an integer timepoint.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

data class MediaPositionRequest(
    val contentId: Int,
    val contentType: ContentType,
    val timepoint: Int
) : Serializable
