package ru.rt.video.app.networkdata.data.auth

/**
 * Тип действия при авторизации
 */
enum class ActionType {
    /**
     * No Gson annotations, so these serialize as AUTH, ADD and CHANGE.
     */
    AUTH,
    ADD,
    CHANGE
}
