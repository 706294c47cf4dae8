/*
 * Enters fullscreen on any emission; if already fullscreen it does nothing, so it never toggles
 * back out.
 */
package com.tordaria.zabava.v4.ui.vod.view

import io.reactivex.functions.Consumer

internal class FullscreenToggleConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {

    override fun accept(any: Any) {
        if (!fragment.fullscreenModeController.isFullscreen) {
            fragment.fullscreenModeController.toggleFullscreen()
        }
    }
}
