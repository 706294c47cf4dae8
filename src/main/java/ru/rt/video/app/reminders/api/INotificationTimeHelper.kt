/*
 * Declares how reminder notification time text is built from a remind time.
 */
package ru.rt.video.app.reminders.api

interface INotificationTimeHelper {
    fun getNotificationTimeText(remindTime: Int): String
}
