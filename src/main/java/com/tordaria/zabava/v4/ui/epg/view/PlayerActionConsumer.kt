/*
 * Routes click events from the EPG screen by view id to the presenter, the TV player fragment or
 * the fullscreen controller. Ids not listed in the when block are ignored, and each event must be
 * UiEventData or the cast throws.
 */
package com.tordaria.zabava.v4.ui.epg.view

import com.tordaria.zabava.utils.StreamManagementType
import com.tordaria.zabava.v4.app4.R
import io.reactivex.functions.Consumer
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.domain.api.raiting.AppRatingEvent

/**
 * Handles clicks on the player controls and the favorites button of the EPG screen.
 */
internal class PlayerActionConsumer(
    private val epgFragment: EpgFragment
) : Consumer<Any> {

    override fun accept(eventData: Any) {
        val uiEventData = eventData as UiEventsHandler.UiEventData<*>
        val viewId = uiEventData.viewId
        when (viewId) {
            R.id.addToFavorites -> {
                epgFragment.presenter.favoriteActionClicked(true)
            }
            R.id.exo_mute -> {
                // Toggles sound from the player's current mute state.
                if (epgFragment.tvPlayerFragment.isMuted) {
                    epgFragment.tvPlayerFragment.unmute()
                } else {
                    epgFragment.tvPlayerFragment.mute()
                }
            }
            R.id.topView -> {
                val playerView = epgFragment.tvPlayerFragment.playerView!!
                val controller = playerView.controller
                // The controller is shown only when it exists, is hidden and the player view
                // allows showing it on touch. In every other case, including a null controller,
                // hideController is called, so a tap on a visible controller closes it.
                if (controller != null && !controller.isVisible() && playerView.shouldShowControllerOnTouch) {
                    playerView.showController(false)
                } else {
                    playerView.hideController()
                }
            }
            R.id.exo_replay -> {
                // Seeking to the epg start needs a channel with isOttDvr true; a null channel or a
                // false flag shows the error toast instead.
                if (epgFragment.presenter.channel?.isOttDvr == true) {
                    epgFragment.presenter.viewState.seekToStartEpg()
                } else {
                    epgFragment.presenter.viewState.showErrorToast(
                        epgFragment.presenter.resourceResolver
                            .getString(R.string.ott_dvr_disabled_for_channel)
                    )
                }
            }
            R.id.exo_live -> epgFragment.presenter.selectCurrentEpg()
            R.id.exo_play -> {
                val channel = epgFragment.presenter.channel
                // The stream management toast appears only for a known, unblocked channel whose
                // isOttDvr is false, with a reason built from the channel and the current epg,
                // which may be null. The player progress is hidden in every case.
                if (channel != null && !channel.isBlocked && epgFragment.presenter.channel?.isOttDvr == false) {
                    epgFragment.presenter.channel?.let {
                        epgFragment.presenter.viewState.showLimitedStreamManagementToast(
                            StreamManagementType.getBlockReason(it, epgFragment.presenter.currentEpgData?.epg)
                        )
                    }
                }
                epgFragment.presenter.viewState.hidePlayerProgress()
            }
            R.id.exo_fullscreen -> {
                // The check runs before the toggle, so the rating event is sent only when leaving
                // fullscreen, not when entering it.
                if (epgFragment.fullscreenModeController.isFullscreen) {
                    epgFragment.ratingService.accept(AppRatingEvent.UserWatchedContent())
                }
                epgFragment.fullscreenModeController.toggleFullscreen()
            }
        }
    }

}
