/*
 * Names the actions an analytic event can carry, each with a title string: app launch, exit and
 * geolocation, VoD and TV start, stop and status, geo blocking, purchases, registration, login and
 * authorization. AnalyticEvent pairs some of these actions with categories to look up a version.
 */
package ru.rt.video.app.analytic.events

enum class AnalyticActions(val title: String) {
    // app lifecycle
    APP_LIFECYCLE_LAUNCH("Запуск приложения"),
    APP_LIFECYCLE_EXIT("Выход из приложения"),
    APP_LIFECYCLE_GEO("Геолокация устройства"),

    // watching VoD content
    VOD_CONTENT_WATCH_START("Старт просмотра VoD-контента"),
    VOD_CONTENT_WATCH_STOP("Окончание просмотра VoD-контента"),
    VOD_CONTENT_WATCH_STATUS("Статус просмотра VoD-контента"),

    // watching TV content
    TV_CONTENT_WATCH_START("Старт просмотра ТВ-контента"),
    TV_CONTENT_WATCH_STOP("Окончание просмотра ТВ-контента"),
    TV_CONTENT_WATCH_STATUS("Статус просмотра ТВ-контента"),

    // geo restriction
    GEO_RESTRICTION("Блокировка по местоположению"),

    //purchase
    PURCHASE_INITIALIZATION("Инициация покупки"),
    PURCHASE_COMPLETION("Завершение покупки"),
    /**
     * This entry and the registration and login entries below use af_-prefixed identifiers as
     * titles, not Russian phrases.
     */
    PURCHASE_COMPLETION_APPS_FLYER("af_purchase"),

    // registration
    COMPLETE_REGISTRATION("af_complete_registration"),

    // logins
    COMPLETE_LOGIN("af_login"),
    AUTHORIZATION("Авторизация")
}
