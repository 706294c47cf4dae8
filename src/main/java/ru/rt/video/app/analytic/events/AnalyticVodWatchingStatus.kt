/*
 * Playback states watching, pause and rewind; toString returns the title.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticVodWatchingStatus(val title: String) {
    WATCHING("Просмотр"),
    PAUSE("Пауза"),
    REWIND("Перемотка");

    override fun toString(): String {
        return title
    }
}
