/*
 * Moves the player to the next aspect ratio mode, saves it in the VOD player preferences and
 * applies it to the view, all through the fragment's presenter.
 */
package com.tordaria.zabava.v4.ui.vod.view

import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter

internal class AspectRatioToggleAction(private val fragment: MediaItemFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.run {
            // Следующий режим по списку, после последнего — автоматический
            val aspectRatioModes = MediaItemPresenter.ASPECT_RATIO_MODES
            // indexOf gives -1 for a mode not in the list, so an unknown current mode moves to the
            // first listed mode.
            aspectRatioMode = aspectRatioModes.getOrElse(aspectRatioModes.indexOf(aspectRatioMode) + 1) {
                AspectRatioMode.ASPECT_RATIO_AUTO
            }
            corePreferences.vodPlayerAspectRatio.putEnum(aspectRatioMode)
            viewState.setPlayerAspectRatio(aspectRatioMode)
        }
    }
}
