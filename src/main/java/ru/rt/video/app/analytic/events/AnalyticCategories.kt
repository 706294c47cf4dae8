/*
 * Category names with title strings, which AnalyticEvent pairs with actions for version lookup.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticCategories(val title: String) {
    APP_LIFECYCLE("Жизненный цикл продукта"),
    WATCHING_VOD_CONTENT("Просмотр VoD-контента"),
    WATCHING_TV_CONTENT("Просмотр ТВ-контента"),
    PURCHASE("Покупки")
}
