/*
 * Kinds of app launch, from first start to returning from background.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticLaunchTypes(val description: String) {
    FIRST_START("Первый запуск"),
    STARTING_AFTER_STANDBY("Запуск после режима ожидания"),
    THE_USER_IS_BACK("Возврат из фонового режима")
}
