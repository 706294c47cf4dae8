package ru.rt.video.app.networkdata.data

/**
 * One item added to favourites or reminders.
 */
data class ContentData(
    val contentType: ContentType,
    val contentId: Int
)
