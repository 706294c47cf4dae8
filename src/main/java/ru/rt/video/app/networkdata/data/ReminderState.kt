/*
 * Records whether the content with this type and id is added to reminders.
 */
package ru.rt.video.app.networkdata.data

data class ReminderState(
    val contentType: ContentType,
    val contentId: Int,
    val isAddedToReminder: Boolean,
)
