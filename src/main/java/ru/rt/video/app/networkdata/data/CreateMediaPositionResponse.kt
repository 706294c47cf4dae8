package ru.rt.video.app.networkdata.data

/**
 * The saved position's content, read back to load the stored position data.
 */
data class CreateMediaPositionResponse(
    val contentType: ContentType,
    val contentId: Int
)
