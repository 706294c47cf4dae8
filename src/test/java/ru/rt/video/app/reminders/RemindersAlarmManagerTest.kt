/*
 * Checks the reminder path through the started app for a programme that starts in an hour. Setting
 * the reminder schedules exactly two alarms, 15 and 5 minutes before the start. Handing the later
 * alarm's intent to the receiver then posts one notification that names the programme. That
 * notification's tap intent carries the reminder event code and the same programme.
 */
package ru.rt.video.app.reminders

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.push.NotificationExtras
import ru.rt.video.app.reminders.api.di.IRemindersProvider
import java.util.Date
import java.util.concurrent.TimeUnit

/** The started app's own reminders component sets the alarms and its receiver shows the reminder. */
@RunWith(RobolectricTestRunner::class)
class RemindersAlarmManagerTest {

    @Test
    fun reminderAlarmsAreSetBeforeTheProgrammeAndFiringShowsTheReminder() {
        val context = RuntimeEnvironment.getApplication()
        val alarmManager = CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>().alarmManager
        // With the start an hour away, the expected triggers are now plus 45 minutes and now plus
        // 55 minutes.
        val start = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
        val epg = Epg.generateFakeEpg(start, Date(start.time + TimeUnit.HOURS.toMillis(1)), channelId = 7, id = 42)

        CompatInjectionManager.getInstance().findComponent<IRemindersProvider>().remindersAlarmManager.setAlarm(epg)

        // Sorting by trigger time makes the check independent of the order the alarms were set in,
        // and makes the last one the 5-minute alarm.
        val alarms = shadowOf(alarmManager).scheduledAlarms.sortedBy { it.triggerAtTime }
        assertEquals(
            listOf(start.time - TimeUnit.MINUTES.toMillis(15), start.time - TimeUnit.MINUTES.toMillis(5)),
            alarms.map { it.triggerAtTime }
        )

        // The shadow alarm manager only records alarms, so the test delivers the stored intent to
        // a fresh receiver itself.
        val fired = shadowOf(alarms.last().operation).savedIntent
        ReminderReceiver().onReceive(context, fired)

        // No screen is open to take the reminder, so it is posted as a notification.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(notificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals(epg.name, shown[0].extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        val opens = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals("reminder", opens.getStringExtra("event_code"))
        assertEquals(42, NotificationExtras.getItem(opens)?.epg?.id)
    }
}
