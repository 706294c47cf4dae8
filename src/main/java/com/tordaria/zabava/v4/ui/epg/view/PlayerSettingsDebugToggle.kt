/*
 * Toggles the player view's debug overlay, and does nothing while the player fragment has no
 * player view.
 */
package com.tordaria.zabava.v4.ui.epg.view

class PlayerSettingsDebugToggle(private val epgFragment: EpgFragment) : () -> Unit {

    override fun invoke() {
        epgFragment.tvPlayerFragment.playerView?.run {
            if (isDebugViewVisible()) hideDebugView() else showDebugView()
        }

    }
}
