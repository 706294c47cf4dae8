/*
 * Hides the system UI again while the fragment's fullscreen controller reports fullscreen, and
 * does nothing otherwise.
 */
package com.tordaria.zabava.v4.ui.vod.view

internal class FullscreenSyncAction(private val fragment: MediaItemFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.fullscreenModeController.isFullscreen) {
            fragment.hideSystemUi()
        }
    }
}
