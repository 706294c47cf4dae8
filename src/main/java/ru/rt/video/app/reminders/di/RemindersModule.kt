/*
 * Factory methods that build the reminders objects from the host's dependencies. The result of
 * provideReminderAlarmManager is meant to be passed to provideRemindersInteractor as its
 * alarmManager, so the interactor schedules through the IRemindersAlarmManager wrapper. @JvmStatic
 * lets Java callers invoke the methods on the class without an instance.
 */
package ru.rt.video.app.reminders.di

import android.app.AlarmManager
import android.content.Context
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.reminders.NotificationTimeHelper
import ru.rt.video.app.reminders.RemindersAlarmManager
import ru.rt.video.app.reminders.RemindersInteractor
import ru.rt.video.app.reminders.api.INotificationTimeHelper
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.reminders.api.IRemindersInteractor
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper

object RemindersModule {

    @JvmStatic
    fun provideReminderAlarmManager(context: Context, alarmManager: AlarmManager): IRemindersAlarmManager =
        RemindersAlarmManager(context, alarmManager)

    /**
     * The arguments reach RemindersInteractor in a different order from this parameter list:
     * reminderPrefs and networkPrefs come before cacheManager and alarmManager. Keep the order
     * matched to the constructor when changing either one.
     */
    @JvmStatic
    fun provideRemindersInteractor(
        remoteApi: IRemoteApi,
        memoryPolicyHelper: MemoryPolicyHelper,
        cacheManager: CacheManager,
        alarmManager: IRemindersAlarmManager,
        reminderPrefs: IReminderPrefs,
        networkPrefs: INetworkPrefs,
        sessionIdInterceptor: SessionIdInterceptor
    ): IRemindersInteractor = RemindersInteractor(
        remoteApi, memoryPolicyHelper, reminderPrefs, networkPrefs, cacheManager, alarmManager, sessionIdInterceptor
    )

    /**
     * The helper needs only resources.
     */
    @JvmStatic
    fun provideNotificationTimeHelper(resourceResolver: IResourceResolver): INotificationTimeHelper =
        NotificationTimeHelper(resourceResolver)
}
