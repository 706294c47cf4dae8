package ru.rt.video.app.reminders

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.push.PushMessage
import ru.rt.video.app.push.api.IPushNotificationManager
import ru.rt.video.app.reminders.api.di.IRemindersDependencies
import ru.rt.video.app.reminders.di.DaggerRemindersComponent
import com.tordaria.zabava.utils.ResourceResolver
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemindersAlarmManagerTest {

    private val shown = mutableListOf<PushMessage>()

    private fun registerRemindersComponent(context: Context, alarmManager: AlarmManager) {
        val dependencies = object : IRemindersDependencies {
            override val resourceResolver get() = ResourceResolver(context)
            override val remoteApi get() = error("not used")
            override val reminderPrefs get() = error("not used")
            override val networkPrefs get() = error("not used")
            override val pushNotificationManager get() = object : IPushNotificationManager {
                override fun showNotification(pushMessage: PushMessage) {
                    shown.add(pushMessage)
                }
            }
            override val memoryPolicyHelper get() = error("not used")
            override val cacheManager get() = error("not used")
            override val alarmManager get() = alarmManager
            override val sessionIdInterceptor get() = error("not used")
            override val context get() = context
        }
        CompatInjectionManager.a().bindComponent(object : IHasComponent<Any> {
            override fun getComponent(): Any = DaggerRemindersComponent.builder().iRemindersDependencies(dependencies).build()
        })
    }

    @Test
    fun reminderAlarmsAreSetBeforeTheProgrammeAndFiringShowsTheReminder() {
        val context = RuntimeEnvironment.getApplication() as Application
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        registerRemindersComponent(context, alarmManager)
        val start = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
        val epg = Epg.generateFakeEpg(start, Date(start.time + TimeUnit.HOURS.toMillis(1)), channelId = 7, id = 42)

        RemindersAlarmManager(context, alarmManager).setAlarm(epg)

        val alarms = shadowOf(alarmManager).scheduledAlarms.sortedBy { it.triggerAtTime }
        assertEquals(
            listOf(start.time - TimeUnit.MINUTES.toMillis(15), start.time - TimeUnit.MINUTES.toMillis(5)),
            alarms.map { it.triggerAtTime }
        )

        val fired = shadowOf(alarms.last().operation).savedIntent
        ReminderReceiver().onReceive(context, fired)

        assertEquals(1, shown.size)
        assertEquals("reminder", shown[0].eventCode)
        assertEquals(epg.name, shown[0].notification?.body)
        assertEquals(42, shown[0].display?.item?.epg?.id)
    }
}
