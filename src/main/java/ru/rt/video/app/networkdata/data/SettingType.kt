/*
 * Kinds of settings change: attach, change or delete for email and phone, password reset or
 * change, and pin reset.
 */
package ru.rt.video.app.networkdata.data

/**
 * The account setting a change-settings wizard works on.
 */
enum class SettingType {
    ATTACH_EMAIL,
    CHANGE_EMAIL,
    DELETE_EMAIL,
    ATTACH_PHONE,
    CHANGE_PHONE,
    DELETE_PHONE,
    RESET_PASSWORD,
    CHANGE_PASSWORD,
    RESET_PIN
}
