/*
 * Exposes the reminders objects and injects the receiver, whose fields cannot be filled through a
 * constructor.
 */
package ru.rt.video.app.reminders.di

import ru.rt.video.app.reminders.ReminderReceiver
import ru.rt.video.app.reminders.api.di.IRemindersProvider

/**
 * Also injects ReminderReceiver, which the system creates itself.
 */
interface RemindersComponent : IRemindersProvider {
    fun inject(reminderReceiver: ReminderReceiver)
}
