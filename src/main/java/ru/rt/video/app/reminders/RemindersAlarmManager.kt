/*
 * Schedules two exact wake-up alarms per program, each a configured number of minutes before its
 * start, that deliver the Epg to ReminderReceiver. Each alarm's PendingIntent uses the offset plus
 * the epg id as its request code, so the two alarms of one program stay distinct, and setAlarmById
 * rebuilds those codes to cancel them. Start times are checked against SyncedTime and then shifted
 * onto the device clock.
 */
package ru.rt.video.app.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.reminders.api.IRemindersAlarmManager
import ru.rt.video.app.utils.timesync.SyncedTime
import timber.log.Timber

class RemindersAlarmManager(private val context: Context, private val alarmManager: AlarmManager) : IRemindersAlarmManager {

    /**
     * Read from resources on first use and converted from minutes to milliseconds.
     */
    private val firstReminderShowTimeBeforeStart by lazy {
        TimeUnit.MINUTES.toMillis(
            context.resources.getInteger(R.integer.first_reminder_show_time_in_min).toLong()
        )
    }

    private val secondReminderShowTimeBeforeStart by lazy {
        TimeUnit.MINUTES.toMillis(
            context.resources.getInteger(R.integer.second_reminder_show_time_in_min).toLong()
        )
    }

    private fun createPendingIntent(epg: Epg, delta: Long): PendingIntent {
        val intent = Intent(context, ReminderReceiver::class.java)
        val bundle = Bundle()
        bundle.putSerializable(EXTRA_EPG, epg)
        intent.putExtra(EXTRA_BUNDLE, bundle)
        // FLAG_UPDATE_CURRENT makes scheduling the same program and offset again reuse the pending
        // intent and replace its Epg extra.
        return PendingIntent.getBroadcast(context, (delta + epg.id).toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createCancelIntent(id: Int): PendingIntent? {
        val intent = Intent(context, ReminderReceiver::class.java)
        return PendingIntent.getBroadcast(context, id, intent, 0)
    }

    private fun scheduleAlarm(epg: Epg, delta: Long) {
        // Skips reminders whose time has already passed by synced time. With a 10-minute offset, a
        // 10:30 synced start and a device clock 2 minutes ahead, correctedWithDelta is +120000 ms
        // and the alarm fires at 10:22 device time, which is 10:20 synced.
        if (epg.startTime.time > SyncedTime.syncedTimeMillis + delta) {
            val pendingIntent = createPendingIntent(epg, delta)
            val correctedWithDelta = System.currentTimeMillis() - SyncedTime.syncedTimeMillis
            val alarmTimeMillis = epg.startTime.time - delta + correctedWithDelta
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeMillis, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTimeMillis, pendingIntent)
            }
            Timber.d("Set alarm " + epg.name + " at " + epg.startTime + " alarmTime = " + Date(alarmTimeMillis) + " (corrected with delta)")
        }
    }

    override fun setAlarmById(id: Int) {
        // These codes match the request codes from createPendingIntent; the intent carries no
        // extras because extras are ignored when pending intents are matched.
        createCancelIntent(id + firstReminderShowTimeBeforeStart.toInt())?.let { alarmManager.cancel(it) }
        createCancelIntent(id + secondReminderShowTimeBeforeStart.toInt())?.let { alarmManager.cancel(it) }
    }

    override fun setAlarms(items: List<BaseContentItem>) {
        items.forEach { item ->
            item.epg?.let {
                setAlarm(it)
            }
        }
    }

    override fun setAlarm(epg: Epg) {
        scheduleAlarm(epg, firstReminderShowTimeBeforeStart)
        scheduleAlarm(epg, secondReminderShowTimeBeforeStart)
    }

    companion object {
        const val EXTRA_EPG = "EXTRA_EPG"
        const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
    }
}
