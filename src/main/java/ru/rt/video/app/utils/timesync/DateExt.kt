/*
 * Formats and compares dates in SyncedTime.timeZone, so day boundaries follow that zone rather
 * than the device default. The one exception is asFormattedStringWithoutLocale, which uses UTC and
 * the default locale. formatRelative uses the same-day helpers to choose a today, yesterday,
 * weekday or full-date format.
 */
package ru.rt.video.app.utils.timesync

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.rt.video.app.ext.util.isLessThanWeekAgo
import ru.rt.video.app.ext.util.shiftByOneDay
import ru.rt.video.app.extensions.R

fun Date.formatRelative(context: Context): String {
    // Order matters: each branch is tried only if the earlier ones fail, so a date from today
    // never reaches the weekday or full-date formats.
    val dateString = when {
        isToday() -> "${context.getString(R.string.Today)}${formatAsString(" HH:mm")}"
        // Yesterday is built by stepping the current calendar back one DATE in the synced zone,
        // which also handles month and year rollover.
        isSameDayAsCalendar(Calendar.getInstance(SyncedTime.timeZone).apply {
            add(Calendar.DATE, -1)
        }) -> "${context.getString(R.string.Yesterday)}${formatAsString(" HH:mm")}"
        isLessThanWeekAgo() -> formatAsString("EEEE HH:mm")
        else -> formatAsString("dd MMMM HH:mm")
    }
    // capitalize uppercases only the first character, so a weekday or month name that the locale
    // writes in lowercase starts with a capital.
    return dateString.capitalize()
}

fun Date.asFormattedStringWithoutLocale(format: String): String {
    val formatter = SimpleDateFormat(format)
    val utc = TimeZone.getTimeZone("utc")
    return formatAsString(formatter, utc)
}

private fun Date.formatAsString(formatter: DateFormat, timeZone: TimeZone): String {
    formatter.timeZone = timeZone
    return formatter.format(this)
}

fun Date.getEndOfDay(): Date {
    val startOfDay = this.getStartOfDay()
    return startOfDay.shiftByOneDay()
}

/**
 * Both calendars must use the same zone for the YEAR and DAY_OF_YEAR comparison to mean the same
 * local day. For example, 23:30 and 00:10 the next morning differ in DAY_OF_YEAR.
 */
private fun Date.isSameDayAsCalendar(calendar: Calendar): Boolean {
    val targetCalendar = Calendar.getInstance(SyncedTime.timeZone).apply {
        timeInMillis = this@isSameDayAsCalendar.time
    }
    return calendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR) &&
        calendar.get(Calendar.DAY_OF_YEAR) == targetCalendar.get(Calendar.DAY_OF_YEAR)
}

fun Date.isSameDay(date: Date): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd").apply {
        timeZone = SyncedTime.timeZone
    }
    // Round-tripping through yyyy-MM-dd drops the time of day, so 10:00 and 22:00 on one date
    // compare equal.
    return format.parse(format.format(this)) == format.parse(format.format(date))
}

fun Date.formatAsString(format: String): String {
    val temp = SimpleDateFormat(format, Locale("ru"))
    return formatAsString(temp, SyncedTime.timeZone)
}

/**
 * For example, 14:25:07.300 becomes 00:00:00.000 on the same date in the synced zone.
 */
fun Date.getStartOfDay(): Date {
    val calendar = Calendar.getInstance(SyncedTime.timeZone).apply {
        time = this@getStartOfDay
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.time
}

fun Date.isToday() = isSameDayAsCalendar(Calendar.getInstance(SyncedTime.timeZone))

/** Formats this many seconds (a duration) with [format], in UTC and the default locale. */
fun Int.formatWithoutLocale(format: String): String = Date(this * 1000L).asFormattedStringWithoutLocale(format)
