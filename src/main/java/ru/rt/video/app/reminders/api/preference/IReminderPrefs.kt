/*
 * The getter and setter work on the whole list of ids at once.
 */
package ru.rt.video.app.reminders.api.preference

/**
 * Ids of the programmes that have reminders set on this device.
 */
interface IReminderPrefs {
    fun getReminderTimes(): List<Int>
    fun setReminderTimes(ids: List<Int>)
}
