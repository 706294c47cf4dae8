/*
 * Ways an app exit is reported, each with a Russian description.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticExitTypes(val description: String) {
    BACKGROUND("Фоновый режим"),
    CLOSED("Закрыто"),
    ERROR("Ошибка")
}
