/*
 * TV viewing modes: archive, live or recorded; toString returns the title.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticTvWatchingType(val title: String) {
    ARCHIVE("Архив"),
    LIVE("Эфир"),
    OFFLINE("Записанное");

    override fun toString(): String {
        return title
    }
}
