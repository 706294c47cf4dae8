/*
 * Exposes one navigation setting as a read-only flag telling whether help is enabled.
 */
package ru.rt.video.app.navigation.api.preferences

interface INavigationPrefs {
    val isHelpEnabled: Boolean
}
