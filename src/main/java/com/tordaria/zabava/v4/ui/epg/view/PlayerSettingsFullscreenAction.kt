/*
 * Hides the fragment's system UI when invoked, but only while the fullscreen controller reports
 * fullscreen.
 */
package com.tordaria.zabava.v4.ui.epg.view

class PlayerSettingsFullscreenAction(private val epgFragment: EpgFragment) : () -> Unit {

    override fun invoke() {
        if (epgFragment.fullscreenModeController.isFullscreen) epgFragment.hideSystemUi()
    }
}
