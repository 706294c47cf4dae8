package com.tordaria.zabava.v4.ui.epg.view

import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter

/**
 * Player settings action that switches to the next supported aspect ratio and stores it.
 */
internal class NextAspectRatioAction(
    private val epgFragment: EpgFragment
) : () -> Unit {

    override fun invoke() {
        val presenter = epgFragment.presenter
        val ratios = EpgPresenter.SUPPORTED_ASPECT_RATIOS
        // An unsupported mode gives -1, which moves to the first ratio. Past the last it wraps to
        // AUTO: with 3 ratios, index 2 goes to 3, which is AUTO.
        val currentItemIndex = EpgPresenter.SUPPORTED_ASPECT_RATIOS.indexOf(presenter.aspectRatioMode)
        val nextItemIndex = currentItemIndex + 1
        presenter.aspectRatioMode = when (nextItemIndex) {
            in 0..ratios.lastIndex -> ratios[nextItemIndex]
            else -> AspectRatioMode.ASPECT_RATIO_AUTO
            // next item of INDEX_LAST will be AUTO
        }
        // The new mode is stored as preferred before it is applied to the player.
        presenter.corePreferences.tvPlayerAspectRatio.putEnum(
            presenter.aspectRatioMode
        )
        presenter.viewState.setPlayerAspectRatio(presenter.aspectRatioMode)
    }

}
