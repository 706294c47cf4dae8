/*
 * Turns player playback states into fragment UI updates and presenter actions. Each accepted value
 * is cast to VodPlayerFragment.PlaybackState. Work on the presenter's view state is posted to the
 * main handler. The media-session state and the rating event are applied directly within accept.
 * When playback ends, the posted block does one of three things: it shows a sale screen, it
 * selects the next episode, or it leaves fullscreen and loads the grandparent item for navigation.
 */
package com.tordaria.zabava.v4.ui.vod.view

import android.media.session.PlaybackState
import com.google.android.exoplayer2.Player
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment
import com.tordaria.zabava.v4.ui.vod.presenter.PlaybackEndedErrorConsumer
import com.tordaria.zabava.v4.ui.vod.presenter.PlaybackEndedNavigationConsumer
import io.reactivex.functions.Consumer
import ru.rt.video.app.domain.api.raiting.AppRatingEvent
import ru.rt.video.app.networkdata.data.findNextEpisode
import ru.rt.video.app.utils.rx.ioToMainSingle

/**
 * Callback to be invoked when the state of playback changes.
 *
 * @param fragment the fragment for which this consumer builds
 */
internal class MediaItemFragmentPlaybackStateConsumer(private val fragment: MediaItemFragment) : Consumer<Any> {
    override fun accept(playbackStateAny: Any) {
        // The cast throws ClassCastException for any other type, so the upstream must emit only
        // PlaybackState values.
        val playbackState = playbackStateAny as VodPlayerFragment.PlaybackState
        fragment.postOnMainHandler {
            val presenter = fragment.presenter
            // isFullScreen is read when the posted block runs, not when accept is called.
            val isFullScreen = fragment.isFullScreen

            when (playbackState.playbackState) {
                Player.STATE_IDLE -> presenter.viewState.hidePlayerProgress()
                Player.STATE_READY -> {
                    // hide progress bar if content is loaded
                    presenter.viewState.hidePlayerProgress()
                    // The placeholder is hidden only when playback will start; a player that is
                    // ready but paused keeps it.
                    if (playbackState.playWhenReady) presenter.viewState.hideVideoPlaceholder()
                }
                Player.STATE_BUFFERING -> presenter.viewState.showPlayerProgress()
                Player.STATE_ENDED -> {
                    val isPlayWhenReady = playbackState.playWhenReady

                    // The sale screen is shown only in fullscreen when the asset list is present
                    // and empty; a null anywhere in the chain fails the == true test and takes the
                    // else branch.
                    if (isFullScreen && presenter.mediaItemData?.mediaItemFullInfo?.availableContentAssets?.isEmpty() == true) {
                        presenter.viewState.showSaleScreen()
                        presenter.onPlaybackStopped()
                    } else {
                        presenter.onPlaybackStopped()
                        // The pair's first value is the next episode, if any, and its second value
                        // is used as the last-episode flag.
                        val nextEpisode = presenter.seasonsWithEpisodes.findNextEpisode(presenter.mediaItemId)
                        val nextEpisodeFound = nextEpisode.first
                        val lastEpisode: Boolean = nextEpisode.second
                        if (nextEpisodeFound != null) {
                            // The next episode is selected only if playback was set to continue;
                            // otherwise playback just stops.
                            if (isPlayWhenReady) {
                                presenter.selectEpisode(nextEpisodeFound)
                            }
                        } else {
                            if (lastEpisode && isFullScreen) {
                                presenter.viewState.exitFromFullscreen()
                                presenter.mediaItemData
                                        ?.mediaItemFullInfo
                                        ?.grandParentIds
                                        ?.firstOrNull()
                                        ?.let {
                                            // Loads data for the first grandparent id on IO and
                                            // delivers it on main; the subscription is registered
                                            // with unsubscribeOnDestroy.
                                            val parentEpisodesSingle = presenter.mediaItemInteractor
                                                    .getMediaItemData(it, true)
                                                    .ioToMainSingle(presenter.rxSchedulersAbs)
                                            presenter.unsubscribeOnDestroy(parentEpisodesSingle.subscribe(
                                                    PlaybackEndedNavigationConsumer(presenter),
                                                    PlaybackEndedErrorConsumer(presenter)
                                            ))
                                        }
                            }
                        }
                    }
                }
                else -> {
                    // no op
                }
            }
        }

        // Maps player states to media-session codes: idle to NONE, ready to PLAYING or PAUSED by
        // playWhenReady, buffering to BUFFERING, ended to STOPPED.
        when (playbackState.playbackState) {
            Player.STATE_IDLE -> fragment.applyPlaybackState(PlaybackState.STATE_NONE)
            Player.STATE_READY -> fragment.applyPlaybackState(if (playbackState.playWhenReady) {
                PlaybackState.STATE_PLAYING
            } else {
                PlaybackState.STATE_PAUSED
            })
            Player.STATE_BUFFERING -> fragment.applyPlaybackState(PlaybackState.STATE_BUFFERING)
            Player.STATE_ENDED -> {
                fragment.applyPlaybackState(PlaybackState.STATE_STOPPED)
                // Each ENDED state received sends one watched-content event to the rating service.
                fragment.ratingService.accept(AppRatingEvent.UserWatchedContent())
            }
            else -> {
                // no op
            }
        }
    }
}
