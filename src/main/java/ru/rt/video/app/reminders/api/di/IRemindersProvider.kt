/*
 * The three objects that RemindersModule builds. RemindersComponent extends this interface so
 * other modules can obtain them.
 */
package ru.rt.video.app.reminders.api.di

import ru.rt.video.app.reminders.api.INotificationTimeHelper
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.reminders.api.IRemindersInteractor

/**
 * What the reminders component gives to other modules.
 */
interface IRemindersProvider {
    val remindersInteractor: IRemindersInteractor
    /**
     * The wrapper built from a Context and the system AlarmManager.
     */
    val remindersAlarmManager: IRemindersAlarmManager
    val notificationTimeHelper: INotificationTimeHelper
}
