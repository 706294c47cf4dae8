/*
 * Wraps the list of reminder types that make up a reminders dictionary.
 */
package ru.rt.video.app.networkdata.data

data class RemindersDictionary(val items: List<ReminderType>)
