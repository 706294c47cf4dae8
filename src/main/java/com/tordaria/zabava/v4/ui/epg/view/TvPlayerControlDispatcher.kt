/*
 * Reads the fragment's channel on every call, so a channel becoming blocked or unblocked takes
 * effect on the next tap; a null channel counts as not blocked.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment

/**
 * Play and pause of the TV controls. A blocked channel plays only as a preview, so its play and
 * pause go to the preview listener, as the player view's play/pause button does.
 */
internal class TvPlayerControlDispatcher(
    private val tvPlayerFragment: TvPlayerFragment
) : DefaultControlDispatcher() {

    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        if (tvPlayerFragment.channel?.isBlocked == true) {
            tvPlayerFragment.demoPlayPauseListener?.onDemoPlayPause()
            // Returns true even when the listener is null, so the request is swallowed with no
            // effect.
            return true
        }
        return super.dispatchSetPlayWhenReady(player, playWhenReady)
    }
}
