package ru.rt.video.app.reminders.api.preference

/**
 * Ids of the programmes whose reminder alarms are set, kept across restarts.
 */
interface IReminderPrefs {

    fun getReminderTimes(): List<Int>

    fun setReminderTimes(ids: List<Int>)
}
