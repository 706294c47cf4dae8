package com.tordaria.zabava.v4.ui.epg.view

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.quadenex.viewrightplayer2.ui.views.PlayerControlView
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.ConnectionException
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.quadenex.viewrightplayer2.util.SourceNotFoundException
import com.quadenex.viewrightplayer2.util.VmxPlayerException
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.SimpleUiEventsHandler
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.player.data.MobileBitrate
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.LinearLayoutManagerWithAbilityToDisableVerticalScroll
import com.tordaria.zabava.v4.ui.widget.MetricToolbar
import com.tordaria.zabava.v4.ui.widget.PlayerErrorDialog
import com.tordaria.zabava.v4.utils.audiovolume.AudioVolumeObserver
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import javax.inject.Inject

import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.domain.api.raiting.AppRatingEvent
import ru.rt.video.app.ext.view.hasSameParent
import ru.rt.video.app.ext.view.setLayoutHeight
import ru.rt.video.app.ext.view.setLayoutWidth
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.utils.IConfigProvider

/**
 * The EPG screen shows the TV player above a sliding programme list, with an optional channels
 * list. It relays player state, errors and clicks to EpgPresenter and to the media session.
 */
class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions, IVolumeChangeListener,
    PlayerFragmentLifeCycleListener, TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView,
    PlaybackNotificationHelper.Callback, TvPlayerFragment.DemoPlayPauseButtonListener, NotificationDialogFragment.Target,
    OnAudioVolumeChangedListener {

    private lateinit var linearLayoutManager: LinearLayoutManagerWithAbilityToDisableVerticalScroll
    private lateinit var playerSettingsManager: PlayerSettingsManager
    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null
    private var playerErrorDialog: PlayerErrorDialog? = null
    private var becomingNoisyReceiver: BecomingNoisyReceiver? = null
    private var audioVolumeObserver: AudioVolumeObserver? = null
    private var viewAnimator: ViewPropertyAnimator? = null

    @Inject
    lateinit var epgListAdapter: EpgListAdapter

    @Inject
    lateinit var epgListAdapterForLandscapeTablet: EpgListAdapter

    @Inject
    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter

    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var fullscreenModeController: BaseFullscreenModeController

    @Inject
    lateinit var configProvider: IConfigProvider
    private lateinit var tvPlayerFragment: TvPlayerFragment
    private lateinit var stickyHeaderDecoration: StickyHeaderDecoration
    /**
     * The channel is kept across recreation through saved state.
     */
    @State
    var channel: Channel? = null

    @InjectPresenter
    lateinit var presenter: EpgPresenter

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper
    private val slideListener = object : SlidingUpPanelLayout.SimplePanelSlideListener() {
        override fun onPanelSlide(panel: View, slideOffset: Float) {
            applySlideOffset(slideOffset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findViewCached(R.id.epgToolbar) as MetricToolbar).setOnSizeChangeListener(object : MetricToolbar.OnSizeChangeListener {
            override fun onHeightChanged(height: Int) {
                findViewCached(R.id.toolbarGradientView)?.setLayoutHeight(height)
            }
        })
        val toolbarTitle = findViewCached(R.id.toolbarTitle) as TextView
        val channel = this.channel
        // With no channel, the title is left empty.
        toolbarTitle.text = channel?.name ?: ""
        updateToolbarTitle()
        (findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)
            ?.setPanelHeight(uiCalculator.uiData.screenHeight - this.getExpandedToolbarHeight() * 2 / 3)
        // After recreation the existing child is found by its tag and reused, so a second player
        // fragment is never added.
        this.tvPlayerFragment = childFragmentManager.findFragmentByTag(TvPlayerFragment::class.java.simpleName) as? TvPlayerFragment ?: TvPlayerFragment().also {
            childFragmentManager.beginTransaction().add(R.id.playerViewContainer, it, TvPlayerFragment::class.java.simpleName).commit()
        }
        tvPlayerFragment.lifeCycleListener = this
        // The panel state is set only on first creation. After a restore, the panel keeps the
        // state it had saved.
        if (savedInstanceState == null) {
            (findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)?.panelState =
                if (uiCalculator.uiData.isPortrait) SlidingUpPanelLayout.PanelState.COLLAPSED else SlidingUpPanelLayout.PanelState.EXPANDED
        }
        val videoContainer = findViewCached(R.id.videoContainer) as ConstraintLayout
        // The video container is as tall as the expanded toolbar plus the top part of the info
        // view.
        videoContainer.setLayoutHeight(getExpandedToolbarHeight() + resources.getDimensionPixelSize(R.dimen.epg_info_view_top_height))

        // The states 1 to 4 line up with the media-session values in the second when below: 1 →
        // NONE, 2 → BUFFERING, 3 → PLAYING or PAUSED, 4 → STOPPED.
        disposeOnDestroyView(tvPlayerFragment.playerStateSubject.subscribe { playbackState ->
            when (playbackState.state) {
                1 -> presenter.viewState.hidePlayerProgress()
                2 -> presenter.viewState.showPlayerProgress()
                3 -> {
                    presenter.viewState.hidePlayerProgress()
                    if (playbackState.playWhenReady) {
                        presenter.viewState.onPlaybackStarted()
                        val blockedChannel = presenter.channel
                        val epg = presenter.currentEpgData?.epg
                        // A blocked channel plays its current programme only as a timed preview
                        if (blockedChannel != null && blockedChannel.isBlocked && epg != null && epg.isCurrentEpg() &&
                            !presenter.isPreviewTimerStarted) {
                            presenter.startPreviewTimer()
                            // A fake programme still starts the preview timer, but the preview
                            // views stay hidden.
                            if (!epg.isFake) {
                                presenter.viewState.showPreviewViews()
                            }
                        }
                    } else if (presenter.channel?.isBlocked == true) {
                        presenter.stopPreviewTimer()
                    }
                }
                // An ended stream on a blocked channel's current programme, while the preview
                // timer runs, means the preview is over. It must not auto-advance, so playNextEpg
                // is reached only in the other cases.
                4 -> {
                    val epg = presenter.currentEpgData?.epg
                    if (presenter.isPreviewTimerStarted && presenter.channel?.isBlocked == true &&
                        epg != null && epg.isCurrentEpg()) {
                        presenter.onPreviewEnded()
                    } else {
                        presenter.viewState.hidePlayerProgress()
                        presenter.viewState.onPlaybackEnded()
                        presenter.playNextEpg()
                    }
                }
                else -> {}
            }
            // This is kept as a separate when so the media session is updated for every state,
            // whichever branch of the first when ran.
            when (playbackState.state) {
                1 -> updatePlaybackState(PlaybackStateCompat.STATE_NONE)
                2 -> updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
                3 -> updatePlaybackState(if (playbackState.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
                4 -> {
                    updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
                    // Each stream that ends counts as watched content for app rating, even when it
                    // ends a blocked-channel preview.
                    ratingEventConsumer.accept(AppRatingEvent.UserWatchedContent())
                }
                else -> {}
            }
        })
        disposeOnDestroyView(tvPlayerFragment.playbackExceptionSubject.subscribe { ex ->
            when (ex) {
                is ConnectionException -> {
                    presenter.errorType = ErrorType.PLAYBACK_CONNECTION_ERROR
                    presenter.viewState.showPlaybackConnectionError()
                }
                is VmxPlayerException -> {
                    presenter.errorType = ErrorType.PLAYER_ERROR
                    presenter.viewState.showVmxPlayerError()
                }
                is SourceNotFoundException -> {
                    // A missing source for a programme that is not current means it is not in the
                    // archive. With no programme, or the current one, a generic player error is
                    // shown.
                    val epg = presenter.currentEpgData?.epg
                    if (epg != null && !epg.isCurrentEpg()) {
                        presenter.errorType = ErrorType.NOT_IN_ARCHIVE_ERROR
                        presenter.viewState.showNotInArchiveError()
                    } else {
                        presenter.errorType = ErrorType.PLAYER_ERROR
                        presenter.viewState.showPlayerError()
                    }
                }
                else -> {
                    presenter.errorType = ErrorType.PLAYER_ERROR
                    presenter.viewState.showPlayerError()
                }
            }
            // Every error, of any type, stops the preview timer and reports STATE_ERROR to the
            // media session.
            presenter.stopPreviewTimer()
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR)
        })
        disposeOnDestroyView(tvPlayerFragment.playerViewClickSubject.subscribe {
            // A tap only enters fullscreen while the player sits in the small video view. Controls
            // then appear on touch only if playback is active.
            if ((findViewCached(R.id.playerView) as PlayerView).hasSameParent(findViewCached(R.id.smallVideoView) as FrameLayout)) {
                tvPlayerFragment.setControllerShownOnTouch(isPlaybackActive())
                fullscreenModeController.enterFullscreen()
            }
            if (fullscreenModeController.isFullscreen) {
                (findViewCached(R.id.fullscreenToolbarLayout) as ConstraintLayout?)?.visibility = View.VISIBLE
            }
        })
        val visibilityListener = PlayerControlView.VisibilityListener { visibility ->
            val animator = viewAnimator
            // Any running animation is cancelled first so it cannot override the visibility set
            // below.
            animator?.cancel()
            setFullscreenHolderVisibility(visibility)
            if (fullscreenModeController.isFullscreen) {
                (findViewCached(R.id.fullscreenToolbarLayout) as ConstraintLayout?)?.visibility = visibility
                (findViewCached(R.id.exo_fullscreen) as AppCompatImageButton?)?.isSelected = true
            }
        }
        tvPlayerFragment.visibilityListener = visibilityListener
        // playerControlView can be null here, so the same listener is also stored on the fragment.
        tvPlayerFragment.playerControlView?.setVisibilityListener(visibilityListener)
        val skipActionsListener: PlayerView.IPlayerSkipControlsActions = this
        (tvPlayerFragment.findViewCached(R.id.playerView) as PlayerView?)?.setOnSkipActionsClickListener(skipActionsListener)
        // The skip listener is stored on the fragment as well, since the PlayerView lookup above
        // can return null.
        tvPlayerFragment.skipActionsListener = skipActionsListener
        (findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)?.addPanelSlideListener(slideListener)
        // This flag is only ever cleared here, and only for landscape.
        if (!uiCalculator.uiData.isPortrait) epgListAdapter.isPortraitMode = false
        stickyHeaderDecoration = StickyHeaderDecoration(epgListAdapter)
        linearLayoutManager = LinearLayoutManagerWithAbilityToDisableVerticalScroll(requireActivity())
        // EPG list
        val epgList = findViewCached(R.id.epgList) as RecyclerView
        epgList.layoutManager = linearLayoutManager
        epgList.adapter = epgListAdapter
        epgList.addItemDecoration(stickyHeaderDecoration)
        epgList.itemAnimator = null
        // Channels with EPGs
        (findViewCached(R.id.channelsList) as RecyclerView?)?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(StickyHeaderDecoration(channelWithEpgsListAdapter))
            adapter = channelWithEpgsListAdapter
            // On a tablet the channels list takes the right half of the screen, for example width
            // 640 at x 640 on a 1280 screen. Its container starts at x = screenWidth, just past
            // the right edge.
            val channelsListWidth = if (uiCalculator.uiData.isTablet) uiCalculator.uiData.screenWidth / 2
                                    else uiCalculator.uiData.screenWidth
            setLayoutWidth(channelsListWidth)
            x = if (uiCalculator.uiData.isTablet) (uiCalculator.uiData.screenWidth / 2).toFloat() else 0f
        }
        (findViewCached(R.id.channelsListContainer) as ConstraintLayout?)?.x = uiCalculator.uiData.screenWidth.toFloat()
        // EPG list for landscape tablet
        if (uiCalculator.uiData.isTablet && !uiCalculator.uiData.isPortrait) {
            (findViewCached(R.id.tabletEpgListContainer) as LinearLayout).visibility = View.VISIBLE
            (findViewCached(R.id.tabletEpgList) as RecyclerView).run {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // Only the landscape-tablet list draws its disabled items in black.
                epgListAdapterForLandscapeTablet.disabledItemsColor = resourceResolver.getColor(R.color.black)
                adapter = epgListAdapterForLandscapeTablet
                addItemDecoration(StickyHeaderDecoration(epgListAdapterForLandscapeTablet))
                itemAnimator = null
            }
        }
        applyPaletteColors()
        (findViewCached(R.id.errorRetryButton) as Button).setOnClickListener { presenter.onNetworkErrorRetryButtonClick() }
        (findViewCached(R.id.closeChannelsList) as ImageView?)?.setOnClickListener {
            // The list is closed only when the panel is collapsed and the list is fully opaque, so
            // a tap during the list's fade does nothing.
            if ((findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)?.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED &&
                (findViewCached(R.id.channelsList) as RecyclerView?)?.alpha == 1.0f) {
                presenter.hideChannelsList()
            }
        }
        // Each EpgData event reaches both this subscriber and onTvEventClicked below.
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<EpgData>().subscribe { presenter.onEpgClicked(it.data) })
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<Epg>().subscribe { presenter.onEpgActionClicked(it.data) })
        (uiEventsHandler as? SimpleUiEventsHandler)?.clearEventsByDataType(PurchaseOptionsData::class.java)
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<PurchaseOptionsData>().subscribe { presenter.onPurchaseOptionsClicked(it.data) })
        // Each Channel event reaches both this subscriber and onChannelWithEpgsClicked below.
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<Channel>().subscribe { presenter.onChannelClicked(it.data) })
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<PlayerView>().subscribe { presenter.onPlayerViewClick(it.data) })
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<MobileBitrate>().subscribe { presenter.onBitrateSelected(it.data) })
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<Channel>().subscribe { presenter.onChannelWithEpgsClicked(it.data) })
        disposeOnDestroyView(uiEventsHandler.getEventsByDataType<EpgData>().subscribe { presenter.onTvEventClicked(it.data) })
        if (fullscreenModeController.isFullscreen) {
            tvPlayerFragment.setOrientation(2)
        } else {
            tvPlayerFragment.setOrientation(1)
        }
        if (uiCalculator.uiData.isPortrait) {
            presenter.onPortraitLayoutReady()
        }
        playerSettingsManager = PlayerSettingsManager(
            configProvider,
            view,
            uiCalculator,
            ::onSettingsClicked,
            null,
            ::onQualityClicked,
            null,
            null,
            ::onTimeShiftClicked,
            ::onBitrateClicked,
            ::onRatioClicked,
            ::onPlayerSettingsDismissed
        )
        // The aspect ratio is cleared on each view creation, while the bitrate is seeded from the
        // current player.
        playerSettingsManager.setSelectedAspectRatio(null)
        playerSettingsManager.setCurrentBitrate(tvPlayerFragment.currentBitrate)
    }
}
