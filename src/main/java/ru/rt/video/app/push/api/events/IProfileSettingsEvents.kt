/*
 * Callbacks for profile settings being updated, reset or saved, with a string key.
 */
package ru.rt.video.app.push.api.events

interface IProfileSettingsEvents {
    fun onProfileSettingsUpdated(outKey: String)

    fun onProfileSettingsReset()

    fun onProfileSettingsSaved(outKey: String)
}
