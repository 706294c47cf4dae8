/*
 * Positions a TV player fragment using the presenter's stored playback position. It either starts
 * playback or seeks to that position.
 */
package com.tordaria.zabava.v4.ui.epg.presenter

import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

internal class EpgPresenterPlayEpgSetupPlayerPosition1(private val presenter: EpgPresenter) : Function1<TvPlayerFragment, Unit> {
    override fun invoke(tvPlayerFragment: TvPlayerFragment) {
        val position = presenter.playerPositionHelper.getPosition()
        // -1 means there is no stored position to seek to
        if (position == -1) {
            tvPlayerFragment.startPlayback()
        } else {
            // Only seekTo is called on this branch; startPlayback is not called. The Int position
            // is widened to Long.
            tvPlayerFragment.player.seekTo(position.toLong())
        }
    }
}
