package ru.rt.video.app.networkdata.data

/**
 * An action the account settings allow. No action is read by the app, so none is named.
 */
enum class SettingsAction
