package com.tordaria.zabava.v4.ui.epg.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog
import com.tordaria.zabava.v4.utils.audiovolume.AudioVolumeObserver
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgData
import javax.inject.Inject

class EpgFragment : BaseMvpFragment(), OnAudioVolumeChangedListener,
        NotificationDialogFragment.Target, IVolumeChangeListener,
        TabletFullscreenModeController.TabletFullscreenCustomAction, PlaybackNotificationHelper.Callback,
        PlayerView.IPlayerSkipControlsActions, TvPlayerFragment.DemoPlayPauseButtonListener,
        PlayerFragmentLifeCycleListener, IEpgView
{

    @State
    var channel: Channel? = null

    @State
    var epgData: EpgData? = null


    private lateinit var playerSettingsManager: PlayerSettingsManager
    @InjectPresenter
    lateinit var presenter: EpgPresenter

    lateinit var fullscreenModeController: BaseFullscreenModeController
        @Inject set
    lateinit var uiCalculator: UiCalculator
        @Inject set
    lateinit var uiEventsHandler: UiEventsHandler
        @Inject set
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper
        @Inject set
    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter
        @Inject set
    lateinit var ratingService: RatingService
        @Inject set
    lateinit var mediaSession: MediaSessionCompat
        @Inject set
    val playbackNotificationHelper = PlaybackNotificationHelper(this)

    private var layoutAnimator: ViewPropertyAnimator? = null
    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null
    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null
    private var purchaseButtonsLayout2: PurchaseButtonsLayout? = null
    private val mediaSessionCallback = MediaSessionCallback()
    private lateinit var tvPlayerFragment: TvPlayerFragment
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val state = when {
            // Order matters: offset 0 is EXPANDED first, then full range before the generic
            // negative case. With totalScrollRange 300: -300 gives COLLAPSED, -120 gives
            // COLLAPSING, any positive offset gives EXPANDED_COLLAPSING.
            verticalOffset == 0 -> AppBarState.EXPANDED
            Math.abs(verticalOffset) >= appBar.totalScrollRange -> AppBarState.COLLAPSED
            verticalOffset < 0 -> AppBarState.COLLAPSING
            else -> AppBarState.EXPANDED_COLLAPSING
        }
        // Repeated offsets in the same state return early, so the show*State calls and scroll
        // toggling run only on a state change.
        if (epgInfoViewHolder?.appBarState == state) {
            return@OnOffsetChangedListener
        }
        // Cannot be null here: the holder is created at line 208 before this listener is attached,
        // and the listener is attached only on tablets.
        val holder = epgInfoViewHolder!!
        holder.appBarState = state
        // Vertical scrolling stays enabled only while the app bar is fully expanded.
        setVerticalScrollEnabled(state == AppBarState.EXPANDED)
        when (state) {
            AppBarState.EXPANDED -> holder.showExpandedState()
            AppBarState.COLLAPSING -> holder.showCollapsingState()
            AppBarState.COLLAPSED -> holder.showCollapsedState()
            AppBarState.EXPANDED_COLLAPSING -> {}
        }
    }

    private var becomingNoisyReceiver: BecomingNoisyReceiver? = null
    private var audioVolumeObserver: AudioVolumeObserver? = null

    override fun B() {
        super.B()
        becomingNoisyReceiver = BecomingNoisyReceiver()
        // This receiver is unregistered and cleared in C(); the two must stay paired or the
        // activity holds a stale receiver.
        requireActivity().registerReceiver(becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        mediaSession.setCallback(mediaSessionCallback)
        mediaSession.a(true)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        fullscreenModeController.enable()
        if (fullscreenModeController.isFullscreen) {
            enterFullscreenMode()
        } else {
            leaveFullscreenMode()
        }
        // The observer is created once and re-registered on later calls; C() only unregisters it.
        if (audioVolumeObserver == null) {
            audioVolumeObserver = AudioVolumeObserver(requireContext())
        }
        audioVolumeObserver?.register(this@EpgFragment)
        // Playback is resumed here only when the playback notification is not shown.
        if (!playbackNotificationHelper.notificationShown) {
            val tvPlayer = tvPlayerFragment
            val playbackPosition = presenter.playerPositionHelper.playerPosition
            if (tvPlayer.needToStartPlayingAfterResume) {
                if (tvPlayer.epg != null) {
                    // With a stored position of -1 playback starts from scratch; any other value
                    // is used as a seek target instead.
                    if (playbackPosition == -1) {
                        tvPlayer.startPlayback()
                    } else {
                        tvPlayer.player.seekTo(playbackPosition.toLong())
                    }
                }
                tvPlayer.player.setPlayWhenReady(true)
                tvPlayer.tvPlayerAnalyticsHelper.onPlaybackStarted()
                // Synced after play is requested so later position checks start from the current
                // point.
                tvPlayer.lastKnownPosition = tvPlayer.player.getCurrentPosition()
            }
        }
        // The rating dialog is never shown over fullscreen playback.
        if (ratingService.shouldShowRating() && !fullscreenModeController.isFullscreen) {
            AppRatingDialog().a(q(), AppRatingDialog::class.java.name)
        }
    }

    override fun onFullscreenChanged() {
        // Scrolling is re-enabled on every mode switch so a lock set by the app bar listener does
        // not carry over.
        setVerticalScrollEnabled(true)
        if (fullscreenModeController.isFullscreen) {
            // Fullscreen collapses the sliding panel; leaving fullscreen hides the fullscreen
            // toolbar and expands the panel again.
            val slidingPanel = view?.findViewById(R.id.slidingLayout) as SlidingUpPanelLayout?
            slidingPanel?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            val toolbar = view?.findViewById(R.id.fullscreenToolbarLayout) as ConstraintLayout?
            toolbar?.makeGone()
            val slidingPanel = view?.findViewById(R.id.slidingLayout) as SlidingUpPanelLayout?
            slidingPanel?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
    }

    override fun C() {
        val tvPlayer = tvPlayerFragment
        // The position is read first, while the player can still be required.
        presenter.savePlayerPosition(tvPlayer.requirePlayer().getCurrentPosition())
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        presenter.stopTimerAndResetState()
        // Matches the registration in B(); nulled so a new receiver is created next time.
        requireActivity().unregisterReceiver(becomingNoisyReceiver)
        becomingNoisyReceiver = null
        mediaSession.setCallback(null)
        mediaSession.a(false)
        fullscreenModeController.disable()
        audioVolumeObserver?.unregister()
        if (ak()) {
            if (tvPlayer.isInFullScreenMode) {
                leaveFullscreenBeforeOpenNewScreen()
            }
        }
        // The superclass call comes last, after this fragment's own teardown.
        super.C()
    }

    override fun D() {
        showSystemUi()
        uiEventsHandler.disposables.clear()
        mediaSession.release()
        super.D()
    }

    override fun Q_() {
        super.Q_()
        val channel = channel
        // The current epg is selected only for channels that are not OttDvr.
        if (channel != null && !channel.isOttDvr) {
            presenter.selectCurrentEpg()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Saved fullscreen state is restored before inflation so isFullscreen is correct when B()
        // reads it.
        fullscreenModeController.restoreState(savedInstanceState)
        (fullscreenModeController as? TabletFullscreenModeController)?.customAction = this
        val view = inflater.inflate(R.layout.epg_fragment, container, false)
        purchaseButtonsLayout = view.findViewById(R.id.buttonsContainer) as PurchaseButtonsLayout?
        purchaseButtonsLayout2 = view.findViewById(R.id.fullscreenPurchaseButton) as PurchaseButtonsLayout?
        if (uiCalculator.uiData.isTablet()) {
            epgInfoViewHolder = EpgInfoAdapterDelegate.EpgInfoViewHolder(view, uiCalculator, uiEventsHandler, purchaseButtonsHelper)
            val appBar = view.findViewById(R.id.epgAppBarLayout) as AppBarLayout
            appBar.a(appBarOffsetListener)
        }
        return view
    }

    override fun onSkipNext() {
        presenter.onPlaybackFinished( true)
    }

    override fun notifyChannelsListChanged(time: Long) {
        channelWithEpgsListAdapter.notifyItemChanged(channelWithEpgsListAdapter.getSelectedChannelPosition(),
                ChannelWithEpgsListAdapter.Payload.UPDATE_CURRENT_EPG)
    }

    override fun onVolumeChanged(volume: Float) {
        presenter.viewState.changeVolume(volume)
    }

    override fun applyWindowInsets(insets: Rect) {
        val rootLayout = view?.findViewById(R.id.rootLayout) as FrameLayout?
        rootLayout?.setPadding(0, insets.top, 0, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.epg_menu, menu)
        val itemsMenuItem = menu.findItem(R.id.action_channels_list)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val settingsMenuItem = menu.findItem(R.id.action_settings)
        val isFullscreen = fullscreenModeController.isFullscreen
        // A blocked channel in fullscreen hides only search and settings; the other items keep
        // their inflated visibility.
        if (isFullscreen && channel != null && channel!!.isBlocked) {
            searchMenuItem.setVisible(false)
            settingsMenuItem.setVisible(false)
        } else {
            val reminderMenuItem = menu.findItem(R.id.action_reminder)
            if (reminderMenuItem != null) {
                // The reminder is shown only for a future epg that is not a live stream; the icon
                // reflects whether a reminder already exists.
                if ((!fullscreenModeController.isFullscreen || channel == null || !channel!!.isBlocked)
                        && !isLiveStream() && epgData?.epg?.isFutureEpg == true) {
                    reminderMenuItem.setVisible(true)
                    val iconRes =
                            if (epgData?.epg?.hasReminder == true) R.drawable.reminder_toolbar_icon
                            else R.drawable.reminder_border_toolbar_icon
                    reminderMenuItem.setIcon(resourceResolver.getDrawable(iconRes))
                } else {
                    reminderMenuItem.setVisible(false)
                }
            }
            val favoriteMenuItem = menu.findItem(R.id.action_favorite)
            if (favoriteMenuItem != null) {
                if (fullscreenModeController.isFullscreen && channel != null && channel!!.isBlocked) {
                    favoriteMenuItem.setVisible(false)
                } else {
                    // In fullscreen the favorite icon follows the epg; otherwise it follows the
                    // channel.
                    val isFavorite =
                            if (fullscreenModeController.isFullscreen) epgData?.epg?.isFavorite == true
                            else channel?.isFavorite == true
                    favoriteMenuItem.setIcon(if (isFavorite) R.drawable.favorite else R.drawable.favorite_border)
                    // In fullscreen the favorite item stays visible only for OttDvr channels or
                    // when no channel is set.
                    favoriteMenuItem.isVisible = !fullscreenModeController.isFullscreen || channel == null || channel!!.isOttDvr
                }
            }
            searchMenuItem?.isVisible = !fullscreenModeController.isFullscreen
            playerSettingsManager.setSettingsVisible(menu, fullscreenModeController.isFullscreen)
            // The channel list item appears only in fullscreen, the reverse of search.
            itemsMenuItem.isVisible = fullscreenModeController.isFullscreen
        }
    }

    inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                val presenter = this@EpgFragment.presenter
                // Playback controls are forced visible only when the player is not muted; the
                // player view is reset in both cases.
                if (!tvPlayerFragment.isMuted) {
                    presenter.viewState.setPlaybackControlVisibility(PlayerView.PlaybackControlVisibilityState.VISIBLE)
                }
                tvPlayerFragment.resetPlayerView()
            }
        }
    }
}
