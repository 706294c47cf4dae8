/*
 * Holds one analytic event as an insertion-ordered map of string keys to string values, built from
 * key/value pairs, with any pair whose value is "SKIP" left out. category, action and label read
 * fixed keys. toString renders the map for logs and adds a Moscow-time date after a numeric utc
 * value. The companion gives a version string for a category and action pair, defaulting to "1".
 */
package ru.rt.video.app.analytic.events

import android.text.TextUtils
import ru.rt.video.app.analytic.events.AnalyticActions.APP_LIFECYCLE_GEO
import ru.rt.video.app.analytic.events.AnalyticActions.APP_LIFECYCLE_LAUNCH
import ru.rt.video.app.analytic.events.AnalyticActions.AUTHORIZATION
import ru.rt.video.app.analytic.events.AnalyticActions.TV_CONTENT_WATCH_START
import ru.rt.video.app.analytic.events.AnalyticActions.TV_CONTENT_WATCH_STATUS
import ru.rt.video.app.analytic.events.AnalyticActions.TV_CONTENT_WATCH_STOP
import ru.rt.video.app.analytic.events.AnalyticActions.VOD_CONTENT_WATCH_START
import ru.rt.video.app.analytic.events.AnalyticActions.VOD_CONTENT_WATCH_STATUS
import ru.rt.video.app.analytic.events.AnalyticActions.VOD_CONTENT_WATCH_STOP
import ru.rt.video.app.analytic.events.AnalyticCategories.APP_LIFECYCLE
import ru.rt.video.app.analytic.events.AnalyticCategories.WATCHING_TV_CONTENT
import ru.rt.video.app.analytic.events.AnalyticCategories.WATCHING_VOD_CONTENT
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Class that represents analytic event
 */
class AnalyticEvent(vararg params: Pair<String, String>) : LinkedHashMap<String, String>() {

    /**
     * Pairs are added in order, so a repeated key keeps its first position but takes the last
     * value: ("a","1"), ("a","2") gives a=2.
     */
    init {
        putAll(params.filterNot { it.second == "SKIP" })
    }

    /**
     * These getters read the map on each call and return null if the key was never set or was
     * skipped.
     */
    val category: String? get() = this[KEY_CATEGORY]

    val action: String? get() = this[KEY_ACTION]

    val label: String? get() = this[KEY_LABEL]

    override fun toString(): String {
        return StringBuilder()
            .apply {
                append("{")
                this@AnalyticEvent.forEach {
                    val key = it.key
                    val value = it.value
                    append(key).append("=").append(value)
                    // A non-blank, digits-only utc value is taken as seconds since the epoch and
                    // multiplied by 1000 for milliseconds; utc=0 prints as utc=0(03:00:00
                    // 01.01.1970), since Moscow was UTC+3 then.
                    if (key == "utc" && value.isNotBlank() && TextUtils.isDigitsOnly(value)) {
                        Calendar.getInstance().also { calendar ->
                            calendar.timeZone = TimeZone.getTimeZone("Europe/Moscow")
                            calendar.timeInMillis = value.toLong() * 1000
                            val dateFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
                            append("(").append(dateFormat.format(calendar.time)).append(")")
                        }
                    }
                    append(", ")
                }
                // Each entry ends with ", ", so for a non-empty map the last two characters become
                // "}"; an empty map leaves only "{", of length 1, which becomes "{}".
                if (length > 1) {
                    replace(length - 2, length, "}")
                } else {
                    append("}")
                }
            }
            .toString()
    }

    companion object {
        const val KEY_CATEGORY = "category"
        const val KEY_ACTION = "action"
        const val KEY_LABEL = "label"

        /**
         * LinkedHashMap is Serializable; a fixed id keeps events serialized earlier readable, and
         * changing it breaks that.
         */
        private const val serialVersionUID: Long = -7490539237340453805L

        const val TIME_FORMAT = "HH:mm:ss dd.MM.yyyy"

        private val EVENT_VERSIONS = listOf(
            AnalyticEventVersion(APP_LIFECYCLE, APP_LIFECYCLE_LAUNCH, "4"),
            AnalyticEventVersion(APP_LIFECYCLE, APP_LIFECYCLE_GEO, "2"),
            AnalyticEventVersion(APP_LIFECYCLE, AUTHORIZATION, "2"),

            AnalyticEventVersion(WATCHING_VOD_CONTENT, VOD_CONTENT_WATCH_START, "2"),
            AnalyticEventVersion(WATCHING_VOD_CONTENT, VOD_CONTENT_WATCH_STOP, "2"),
            AnalyticEventVersion(WATCHING_VOD_CONTENT, VOD_CONTENT_WATCH_STATUS, "3"),

            AnalyticEventVersion(WATCHING_TV_CONTENT, TV_CONTENT_WATCH_START, "2"),
            AnalyticEventVersion(WATCHING_TV_CONTENT, TV_CONTENT_WATCH_STOP, "2"),
            AnalyticEventVersion(WATCHING_TV_CONTENT, TV_CONTENT_WATCH_STATUS, "3")
        )

        private const val USER_VALUE_1 = "1"
        private const val USER_VALUE_2 = "2"
        private const val USER_VALUE_3 = "3"
        private const val USER_VALUE_4 = "4"

        fun getUserValue(category: AnalyticCategories, action: AnalyticActions): String {
            // Linear search of EVENT_VERSIONS: (APP_LIFECYCLE, APP_LIFECYCLE_LAUNCH) gives "4",
            // and an unlisted pair such as a purchase gives "1".
            return EVENT_VERSIONS.firstOrNull { it.equals(category, action) }?.version ?: USER_VALUE_1
        }
    }
}
