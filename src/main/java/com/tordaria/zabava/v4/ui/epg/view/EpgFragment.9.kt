package com.tordaria.zabava.v4.ui.epg.view

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewPropertyAnimator
import com.evernote.android.state.State
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.LinearLayoutManagerWithAbilityToDisableVerticalScroll
import com.tordaria.zabava.v4.ui.widget.PlayerErrorDialog
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_epg.*
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData

class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions,
    IVolumeChangeListener, PlayerFragmentLifeCycleListener,
    TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView, PlaybackNotificationHelper.Callback,
    TvPlayerFragment.DemoPlayPauseButtonListener, NotificationDialogFragment.Target, OnAudioVolumeChangedListener {

    lateinit var fullscreenModeController: BaseFullscreenModeController
    lateinit var presenter: EpgPresenter
    lateinit var epgListAdapter: EpgListAdapter
    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper

    @State
    lateinit var paletteColors: PaletteColors

    @State
    @JvmField
    var channel: Channel? = null

    @State
    @JvmField
    var epgData: EpgData? = null

    private lateinit var tvPlayerFragment: TvPlayerFragment
    private lateinit var layoutManager: LinearLayoutManagerWithAbilityToDisableVerticalScroll
    private lateinit var playerSettingsManager: PlayerSettingsManager
    private lateinit var purchaseButtonsLayout: PurchaseButtonsLayout
    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null
    private var playerErrorDialog: PlayerErrorDialog? = null
    private var layoutAnimator: ViewPropertyAnimator? = null
    private var channelsListAnimator: ViewPropertyAnimator? = null
    private var animators: MutableList<ViewPropertyAnimator> = mutableListOf()

    override fun showErrorOnChannelsList() {
        channelWithEpgsListAdapter.addLoadMoreError()
    }

    override fun showProgressOnChannelsList() {
        channelWithEpgsListAdapter.addLoadMoreProgress()
    }

    override fun showChannelsList() {
        // Returns quietly when the container view is not present.
        val channelsListContainer = channelsListContainer ?: return
        fullscreenToolbarLayout?.hide()
        tvPlayerFragment.showControls()

        channelsListContainer.animate()
            .translationX(0f)
            .setDuration(400L)
            .run {
                start()
                // Kept so onDestroyView can cancel an animation that is still running.
                channelsListAnimator = this
            }
    }

    override fun hideChannelsList() {
        // Returns quietly when the container view is not present.
        val channelsListContainer = channelsListContainer ?: return
        channelsListContainer.animate()
            .translationX(uiCalculator.uiData.panelsWidth)
            .setDuration(400L)
            .run {
                start()
                channelsListAnimator = this
            }
    }

    override fun onDemoPlayPause() {
        presenter.loadChannelPreviewDuration()
    }

    override fun getNotificationData(): PlaybackNotificationHelper.NotificationData? {
        // Controls are offered only for a known channel that is not blocked, while playing,
        // outside fullscreen and unmuted. A null channel fails the `== false` test, so it gives no
        // data.
        val isPlaybackControlsVisible = channel?.isBlocked == false && tvPlayerFragment.player.isPlaying &&
            !tvPlayerFragment.isInFullScreenMode && !tvPlayerFragment.isMuted
        return if (isPlaybackControlsVisible) {
            PlaybackNotificationHelper.NotificationData(
                tvPlayerFragment.player, paletteColors.lightColor, channel?.isOttDvr ?: false
            )
        } else null
    }

    override fun onUserPresent() {
        // Playback is stopped only when the keyguard is not locked.
        if (!isKeyguardLocked) tvPlayerFragment.player.playWhenReady = false
    }

    override fun isLiveStream(): Boolean {
        return tvPlayerFragment.isNearLiveEdge
    }

    override fun updateVolumeViews(volume: Float) {
        tvPlayerFragment.updateControls()
    }

    override fun updateViewsAfterPurchase(channel: Channel) {
        exitFromFullscreen()
        this.channel = channel
        setupPurchaseButtonsLayout(channel)

        if (epgInfoViewHolder == null) {
            // With no info view holder bound, the first list item is replaced by a copy carrying
            // the purchased channel and then redrawn. This assumes the list is not empty, since
            // index 0 throws on an empty list.
            epgListAdapter.items[0] = epgListAdapter.items[0].copy(channel = channel)
            epgListAdapter.notifyItemChanged(0)
        } else {
            // Without EPG data there is nothing to bind, so the info holder keeps its old content.
            val epgData = epgData ?: return
            epgInfoViewHolder?.bind(EpgInfo(epgData, channel, true, paletteColors.lightColor, paletteColors.darkColor, getContrastColor()))
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The controller writes its fullscreen state into the same bundle after the base state is
        // saved.
        super.onSaveInstanceState(bundle)
        fullscreenModeController.saveState(bundle)
    }

    override fun updateLiveProgress(progress: Int) {
        val progressLong = progress.toLong()
        val isNearLiveEdge = tvPlayerFragment.isNearLiveEdge
        // The caption is touched only when its visibility differs from the live-edge state, which
        // avoids redundant updates on each progress tick.
        if (tvPlayerFragment.isLiveCaptionVisible != isNearLiveEdge) {
            tvPlayerFragment.updateLiveCaption(isNearLiveEdge)
        }
        tvPlayerFragment.timeBar?.setPosition(progressLong)
    }

    override fun onVolumeChanged(volume: Int) {
        // Zero volume mutes the player. Any other value unmutes it.
        if (volume == 0)
            tvPlayerFragment.mute()
        else tvPlayerFragment.unmute()
    }

    override fun onDestroyView() {
        // Running animations are cancelled before the view is torn down, so none keeps acting on
        // destroyed views.
        layoutAnimator?.cancel()
        channelsListAnimator?.cancel()
        animators.forEach { it.cancel() }
        animators.clear()

        view?.viewTreeObserver?.removeOnGlobalLayoutListener(tabletViewsLayoutListener)
        // 255 is full opacity for a Drawable alpha, so the app bar background is left opaque.
        epgAppBarLayout.background.alpha = 255
        epgAppBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        playerErrorDialog?.clearOnRetryListener()
        tvPlayerFragment.player.removeVolumeChangeListener(this)
        tvPlayerFragment.demoPlayPauseListener = null
        slidingLayout?.removePanelSlideListener(slideListener)
        super.onDestroyView()
    }

    override fun onPlayWhenReadyChanged(needToStartPlayingAfterResume: Boolean): Boolean {
        // A null channel also fails this test, so only a known non-OttDvr channel restarts
        // playback before playWhenReady is applied.
        if (channel?.isOttDvr == false) {
            tvPlayerFragment.startPlayback()
        }
        tvPlayerFragment.player.playWhenReady = needToStartPlayingAfterResume
        tvPlayerFragment.needToStartPlayingAfterResume = needToStartPlayingAfterResume
        return true
    }

    override fun j(bundle: Bundle?) {
        super.j(bundle)
        // Outside fullscreen the panel takes its default state from UiCalculator. In fullscreen it
        // is always collapsed.
        if (!fullscreenModeController.isFullscreen) {
            slidingLayout?.panelState =
                if (uiCalculator.uiData.isPanelCollapsedByDefault())
                    SlidingUpPanelLayout.PanelState.COLLAPSED
                else SlidingUpPanelLayout.PanelState.EXPANDED
        } else slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    companion object {
        const val EPG_KEY = "EPG"
        const val EPG_FROM_HISTORY = "EPG_FROM_HISTORY"
        const val CHANNEL_KEY = "CHANNEL"

        @JvmStatic
        fun createChannelArguments(channel: Channel): Bundle {
            return bundleOf(CHANNEL_KEY to channel)
        }

        @JvmStatic
        fun createEpgArguments(epg: Epg): Bundle {
            // Defaults epgFromHistory to false.
            return createEpgArguments(epg, false)
        }

        @JvmStatic
        fun createEpgArguments(epg: Epg, epgFromHistory: Boolean): Bundle {
            return bundleOf(EPG_KEY to epg, EPG_FROM_HISTORY to epgFromHistory)
        }

        @JvmStatic
        fun newInstance(bundle: Bundle): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // This Android broadcast is sent when audio output is about to switch to the device
            // speaker.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                val presenter = presenter
                // Only an audible player is paused. The player view is reset in every case.
                if (!tvPlayerFragment.isMuted) {
                    presenter.viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.VISIBLE)
                }
                tvPlayerFragment.resetPlayerView()
            }
        }
    }

    inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        override fun a() {
            presenter.onPlay()
        }

        override fun b() {
            presenter.selectPreviousEpg()
        }

        override fun c() {
            presenter.onPlaybackFinished(!fullscreenModeController.isFullscreen)
        }

        override fun d() {
            presenter.showCurrentPlaybackControls()
        }
    }

    inner class MediaDescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun a(player: Player): PendingIntent? {
            return null
        }

        override fun a(callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            // Returns null while the fragment has no context.
            return context?.let { playbackNotificationHelper.loadArtwork(it, channel?.fullLogo, callback) }
        }

        override fun a(): String {
            // Falls back to an empty title when no channel is set.
            return channel?.name ?: ""
        }

        override fun b(): String? {
            return epgData?.epg?.name
        }
    }
}
