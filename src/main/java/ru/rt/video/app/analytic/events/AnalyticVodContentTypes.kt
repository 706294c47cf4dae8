/*
 * VoD content kinds, with offline variants for kids, movie and series items saved on the device;
 * toString returns the title.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticVodContentTypes(val title: String) {
    KIDS("Детям"),
    KIDS_OFFLINE("Детям, сохраненный на устройство"),
    TRAILER("Трейлер"),
    MOVIE("Фильм"),
    MOVIE_OFFLINE("Фильм, сохраненный на устройство"),
    TV_SHOW("Сериал"),
    TV_SHOW_OFFLINE("Сериал, сохраненный на устройство");

    override fun toString(): String {
        return title
    }
}
