/*
 * The host app implements this interface to hand the reminders component its network, preference,
 * cache and system services. RemindersModule builds the interactor, alarm manager and time helper
 * from these.
 */
package ru.rt.video.app.reminders.api.di

import android.app.AlarmManager
import android.content.Context
import ru.rt.video.app.api.IRemoteApi
import ru.rt.video.app.api.interceptor.SessionIdInterceptor
import ru.rt.video.app.prefs.INetworkPrefs
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.reminders.api.preference.IReminderPrefs
import ru.rt.video.app.utils.CacheManager
import ru.rt.video.app.utils.IResourceResolver
import ru.rt.video.app.utils.MemoryPolicyHelper

/**
 * What the reminders component takes from the host app.
 */
interface IRemindersDependencies {
    val resourceResolver: IResourceResolver
    val remoteApi: IRemoteApi
    val reminderPrefs: IReminderPrefs
    val networkPrefs: INetworkPrefs
    val pushNotificationManager: IPushNotificationManager
    /**
     * Passed into RemindersInteractor together with cacheManager.
     */
    val memoryPolicyHelper: MemoryPolicyHelper
    val cacheManager: CacheManager
    /**
     * The system AlarmManager, which RemindersModule wraps in RemindersAlarmManager together with
     * context.
     */
    val alarmManager: AlarmManager
    /**
     * Handed to RemindersInteractor along with remoteApi.
     */
    val sessionIdInterceptor: SessionIdInterceptor
    val context: Context
}
