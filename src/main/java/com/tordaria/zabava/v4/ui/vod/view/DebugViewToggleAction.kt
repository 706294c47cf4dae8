/*
 * Shows the player's debug view if it is hidden and hides it if it is shown; nothing happens while
 * the player view is null.
 */
package com.tordaria.zabava.v4.ui.vod.view

internal class DebugViewToggleAction(private val fragment: MediaItemFragment) : () -> Unit {
    override fun invoke() {
        fragment.vodPlayerFragment.playerView?.apply {
            if (isDebugViewVisible()) hideDebugView() else showDebugView()
        }
    }
}
