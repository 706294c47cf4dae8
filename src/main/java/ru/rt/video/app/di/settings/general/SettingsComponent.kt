/*
 * Declares the single inject entry point for SettingsFragment.
 */
package ru.rt.video.app.di.settings.general

import com.tordaria.zabava.v4.ui.settings.general.view.SettingsFragment

interface SettingsComponent {
    fun inject(fragment: SettingsFragment)
}
