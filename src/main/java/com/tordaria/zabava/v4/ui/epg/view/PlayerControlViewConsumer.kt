/*
 * Wires a newly reported CustomPlayerControlView into the TV player fragment. It looks up the time
 * bar and the live button, copies the mode, epg start time and time formatter from the previous
 * control view, and then installs the dispatcher, the scrub limiter and the listeners and attaches
 * the view to the player view. The old view's state has to be read before the fragment's reference
 * is replaced, and the channel's blocked flag has the last word on the mode.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import ru.rt.video.app.common.ui.UiEventsHandler

/**
 * Attaches a new player control view to the TV player, taking over the state of the previous one.
 */
internal class PlayerControlViewConsumer(
    private val epgFragment: EpgFragment
) : Consumer<Any> {

    override fun accept(eventData: Any) {
        val uiEventData = eventData as UiEventsHandler.UiEventData<*>
        val playerControlView = uiEventData.data as CustomPlayerControlView
        // A repeated event for the view already attached returns at once, so nothing is re-wired.
        if (playerControlView == epgFragment.tvPlayerFragment.playerControlView) {
            return
        }
        epgFragment.tvPlayerFragment.timeBar = playerControlView.findViewById(R.id.exo_live_progress)
        // The time bar is disabled as soon as it is found.
        epgFragment.tvPlayerFragment.timeBar?.isEnabled = false

        epgFragment.tvPlayerFragment.liveIndicatorButton = playerControlView.findViewById(R.id.exo_live)

        // Values are copied only when a previous control view exists; for the first view these
        // steps are skipped.
        if (epgFragment.tvPlayerFragment.playerControlView != null) {
            // If the old view was in DEMO mode the new one keeps it and shows the replay and live
            // buttons; otherwise it switches to TV mode and hides them.
            val isDemoPlayer = epgFragment.tvPlayerFragment.playerControlView?.getPlayerMode() == CustomPlayerControlView.PlayerMode.DEMO
            if (isDemoPlayer) {
                playerControlView.setPlayerMode(CustomPlayerControlView.PlayerMode.DEMO)
                TvPlayerFragment.showReplayAndLiveButtons(playerControlView)
            } else {
                val epg = epgFragment.tvPlayerFragment.epg
                // With a known epg the bar length becomes the epg duration. An epg that is not
                // current gets its position set to that same duration, so a past epg shows a full
                // bar.
                if (epg != null) {
                    epgFragment.tvPlayerFragment.timeBar?.setDuration(epg.getDuration())
                    if (!epg.isCurrentEpg()) {
                        epgFragment.tvPlayerFragment.timeBar?.setPosition(epg.getDuration())
                    }
                }
                playerControlView.setPlayerMode(CustomPlayerControlView.PlayerMode.TV)
                TvPlayerFragment.hideReplayAndLiveButtons(playerControlView)
            }
            // Falls back to a start time of 0 and an "HH:mm:ss" formatter when the old view has
            // none.
            playerControlView.epgStartTime =
                epgFragment.tvPlayerFragment.playerControlView?.epgStartTime ?: 0
            playerControlView.timeFormatter =
                epgFragment.tvPlayerFragment.playerControlView?.timeFormatter ?: SimpleDateFormat("HH:mm:ss")
        }
        val isFullScreenMode = epgFragment.tvPlayerFragment.isInFullScreenMode
        playerControlView.thumbDescriptionEnabled = isFullScreenMode
        // The reference is replaced only after the old view's values were read above.
        epgFragment.tvPlayerFragment.playerControlView = playerControlView

        playerControlView.setControlDispatcher(TvPlayerControlDispatcher(epgFragment.tvPlayerFragment))
        epgFragment.tvPlayerFragment.updateMuteButton(playerControlView)
        playerControlView.setVisibilityListener(epgFragment.tvPlayerFragment.visibilityListener)

        val playerView: PlayerView? = epgFragment.tvPlayerFragment.playerView
        // The control view is attached, and the fragment's aspect ratio applied, only if a player
        // view exists.
        playerView?.let {
            it.setPlayerControlView(playerControlView)
            it.setAspectRatioMode(epgFragment.tvPlayerFragment.currentAspectRatio)
        }
        playerControlView.setScrubLimiterFunction(TvPlayerScrubLimiter(epgFragment.tvPlayerFragment))
        // When the fragment has a channel, its mode is set again from isBlocked, overriding the
        // mode copied above: a blocked channel gets DEMO with replay and live shown, any other
        // gets TV with them hidden.
        epgFragment.tvPlayerFragment.channel?.let {
            playerControlView.setPlayerMode(
                if (it.isBlocked) CustomPlayerControlView.PlayerMode.DEMO else CustomPlayerControlView.PlayerMode.TV)
            if (playerControlView.getPlayerMode() == CustomPlayerControlView.PlayerMode.DEMO) {
                TvPlayerFragment.showReplayAndLiveButtons(playerControlView)
            } else {
                TvPlayerFragment.hideReplayAndLiveButtons(playerControlView)
            }
        }
    }

}
