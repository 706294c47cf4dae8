/*
 * Declares alarm scheduling for reminders: by id, for an EPG, or for a list.
 */
package ru.rt.video.app.reminders.api

import ru.rt.video.app.networkdata.data.BaseContentItem
import ru.rt.video.app.networkdata.data.Epg

interface IRemindersAlarmManager {
    fun setAlarmById(reminderId: Int)
    fun setAlarms(reminders: List<BaseContentItem>)
    fun setAlarm(epg: Epg)
}
