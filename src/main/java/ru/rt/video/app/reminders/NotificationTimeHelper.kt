/*
 * Turns the seconds left before a program starts into reminder text, rounding up to whole minutes
 * and using a plural string.
 */
package ru.rt.video.app.reminders

import kotlin.math.ceil
import ru.rt.video.app.reminders.api.INotificationTimeHelper
import ru.rt.video.app.utils.IResourceResolver

class NotificationTimeHelper(private val resourceResolver: IResourceResolver) : INotificationTimeHelper {
    override fun getNotificationTimeText(remainingTimeBeforeStartInSeconds: Int): String {
        // Rounding up means 61 s gives 2 minutes and 1 s gives 1; only 0 s, or a negative value
        // above -60 s such as -30, reaches the zero-minutes text.
        val remainingTimeBeforeStartInMinutes = ceil(remainingTimeBeforeStartInSeconds / 60.0).toInt()
        return if (remainingTimeBeforeStartInMinutes == 0) {
            resourceResolver.getStringById(
                R.string.notification_remaining_time_min_zero
            )
        } else {
            resourceResolver.getQuantityString(
                R.plurals.notification_remaining_time,
                remainingTimeBeforeStartInMinutes,
                remainingTimeBeforeStartInMinutes
            )
        }
    }
}
