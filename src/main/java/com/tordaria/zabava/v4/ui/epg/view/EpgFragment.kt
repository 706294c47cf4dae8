package com.tordaria.zabava.v4.ui.epg.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.evernote.android.state.State
import com.google.android.material.appbar.AppBarLayout
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.app4.R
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
import com.tordaria.zabava.v4.utils.audiovolume.AudioVolumeObserver
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlin.math.min
import kotlinx.android.synthetic.main.epg_fragment.*
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.dpToPx

class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions,
    IVolumeChangeListener, PlayerFragmentLifeCycleListener,
    TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView,
    PlaybackNotificationHelper.Callback, TvPlayerFragment.DemoPlayPauseButtonListener,
    NotificationDialogFragment.Target, OnAudioVolumeChangedListener {

    lateinit var presenter: EpgPresenter
    lateinit var uiCalculator: UiCalculator
    lateinit var uiEventsHandler: UiEventsHandler
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper
    lateinit var configProvider: IConfigProvider
    lateinit var mediaSession: MediaSessionCompat
    private lateinit var playerSettingsManager: PlayerSettingsManager
    lateinit var fullscreenModeController: BaseFullscreenModeController
    lateinit var ratingService: RatingService
    lateinit var epgListAdapter: EpgListAdapter
    lateinit var epgListAdapterForLandscapeTablet: EpgListAdapter
    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter

    private lateinit var tvPlayerFragment: TvPlayerFragment
    private lateinit var layoutManager: LinearLayoutManagerWithAbilityToDisableVerticalScroll
    private var stickyHeaderDecoration: StickyHeaderDecoration? = null
    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null
    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null
    private var purchaseButtonsLayout2: PurchaseButtonsLayout? = null
    private var layoutAnimator: ViewPropertyAnimator? = null
    private var playerErrorDialog: PlayerErrorDialog? = null
    private var becomingNoisyReceiver: BecomingNoisyReceiver? = null
    private var audioVolumeObserver: AudioVolumeObserver? = null

    /**
     * State fields are saved to and restored from the instance state bundle.
     */
    @State lateinit var paletteColors: PaletteColors
    @State var channel: Channel? = null
    @State var epgData: EpgData? = null

    private var channelsListAnimator: ViewPropertyAnimator? = null

    private val lightColorDefault by lazy { resourceResolver.getColor(R.color.epg_fragment_default_light_color) }
    private val darkColorDefault by lazy { resourceResolver.getColor(R.color.epg_fragment_default_dark_color) }
    private val epgListWidth by lazy { resourceResolver.getDimensionPixelSize(R.dimen.epg_list_width) }
    private val playbackControlMaxLeftMargin by lazy {
        resourceResolver.getDimensionPixelSize(R.dimen.epg_tv_playback_control_view_horizontal_max_start_margin)
    }
    private val playbackControlMinLeftMargin by lazy {
        resourceResolver.getDimensionPixelSize(R.dimen.epg_tv_playback_control_view_horizontal_min_start_margin)
    }
    // In portrait the video keeps a 16:9 ratio of the screen width
    private val videoViewHeight by lazy {
        // In landscape the video takes the full screen height. The value is computed once, on
        // first access. A 1080 px portrait width gives 1080 * 9 / 16 = 607.
        if (uiCalculator.uiData.isPortrait()) {
            uiCalculator.uiData.screenWidth() * 9 / 16
        } else {
            uiCalculator.uiData.screenHeight()
        }
    }
    /**
     * A third of the viewport height, fixed on first access.
     */
    private val positionToStartChangeToolbarAlpha by lazy {
        getViewportHeight() / 3
    }
    private var channelListPosition: Int = -1

    private val playbackStateBuilder = PlaybackStateCompat.Builder().setActions(
        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
    )
    private var animators: MutableList<ViewPropertyAnimator> = mutableListOf()

    private val mediaSessionCallback = MediaSessionCallback()
    private val playbackNotificationHelper = PlaybackNotificationHelper(this)
    private val cornerRadius = dpToPx(8)

    private val smallVideoViewAnimator by lazy {
        // This is lazy because the synthetic view is only available once the fragment view exists,
        // so it must not be touched earlier.
        cardView_channelLogo.animate()
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
    }

    private val tabletViewsLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself before doing the work, so the panel layout update runs once per
            // registration.
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            updateTabletLayoutForPanel()
        }
    }

    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val scrolled = Math.abs(verticalOffset)
        val appBarTotalHeight = appBarLayout.totalScrollRange
        // Update the views alpha
        updateToolbarAlpha(scrolled)
        // Past half the scroll range the player view is cleared. With a range of 600, that happens
        // beyond 300.
        if (scrolled > appBarTotalHeight / 2) {
            tvPlayerFragment.clearPlayerView()
        }
        updateVideoViewLayout(scrolled, appBarTotalHeight)
    }

    private val slideListener = object : SlidingUpPanelLayout.PanelSlideListener {

        override fun onPanelSlide(panel: View, slideOffset: Float) {
            // Any visible player controller is hidden while the panel is being dragged.
            tvPlayerFragment.getPlayerView()?.let {
                if (it.getController()?.isShown == true) {
                    it.hideController()
                }
            }
            if (!uiCalculator.uiData.isPortrait() && isTabletMode()) {
                applySlideOffset(slideOffset)
            }
        }

        override fun onPanelStateChanged(
            panel: View,
            previousState: SlidingUpPanelLayout.PanelState,
            newState: SlidingUpPanelLayout.PanelState
        ) {
            // Fullscreen follows the panel only on a landscape tablet that uses the tablet
            // controller. Intermediate states change nothing.
            if (!uiCalculator.uiData.isPortrait() && isTabletMode()
                && getFullscreenController() is TabletFullscreenModeController) {
                val controller = getFullscreenController() as TabletFullscreenModeController
                when (newState) {
                    // A collapsed panel means fullscreen, with the rotation following the sensor
                    // within landscape.
                    SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                        controller.setSensorLandscape()
                        controller.setFullscreen(true)
                        enterFullscreen()
                    }
                    // An expanded panel leaves fullscreen and fixes the screen in landscape.
                    SlidingUpPanelLayout.PanelState.EXPANDED -> {
                        controller.setLandscape()
                        controller.setFullscreen(false)
                        exitFullscreen()
                    }
                    else -> Unit
                }
            }
        }
    }

    private var onNotificationClickLambda: () -> Unit = {}

    private fun applySlideOffset(offset: Float) {
        val width = epgListWidth
        // At offset 0 the list sits a full width off-screen to the left, and at 1 it is in place.
        // With a width of 300 and an offset of 0.5 it is shifted by -150.
        tabletEpgListContainer.translationX = width * offset - width
        val viewHolder = findEpgInfoViewHolder() ?: return

        // The cubic curve keeps the content faint until late in the slide. An offset of 0.5 gives
        // an alpha of 0.125.
        viewHolder.setContentAlpha(offset * offset * offset)
        // The left margin moves linearly from the min margin at offset 0 to the max margin at
        // offset 1.
        viewHolder.setPlayerLeftMargin(
            ((playbackControlMaxLeftMargin - playbackControlMinLeftMargin) * offset + playbackControlMinLeftMargin).toInt()
        )

        // The video moves right by as much of the list as is showing, so the video and the list
        // never overlap.
        val width2 = width * offset
        val position = IntArray(2)
        viewHolder.briefInfoBackground?.let {
            it.getLocationInWindow(position)
            // The height reaches the bottom of the brief info background in window coordinates,
            // but never past the screen height.
            val bottom = min(position[1] + it.measuredHeight, uiCalculator.uiData.screenHeight())
            videoContainer.translationX = width2
            videoContainer.setSize(Point((uiCalculator.uiData.screenWidth() - width2).toInt(), bottom))
        }
    }

    /**
     * If views is empty, endAction is never called. The animators list is shared, so a new call
     * drops the previous call's animators from it.
     */
    private fun animateAlphaTo(alpha: Float, views: Array<View>, endAction: () -> Unit = {}) {
        // Every view is added to the list before any 300 ms animation ends, so lastIndex matches
        // the last view.
        animators.clear()
        views.forEachIndexed { i: Int, view: View ->
            with(view.animate()
                .alpha(alpha)
                .setDuration(300)
                .withEndAction {
                    // Calls endAction once the last view has finished animating
                    if (i == animators.lastIndex) {
                        endAction()
                    }
                }) {
                start()
                animators.add(this)
            }
        }
    }

    private fun updatePlaybackState(state: Int) {
        mediaSession.setPlaybackState(
            playbackStateBuilder.setState(state, 0, 1.0f, SystemClock.elapsedRealtime()).build()
        )
    }

    private fun createEpgInfos(channel: Channel, epgs: List<ru.rt.video.app.networkdata.data.EpgData>, position: Int): List<EpgInfo> {
        // Every item starts unselected and shares the same day position and palette light color.
        return epgs.map {
            EpgInfo(
                it, channel,
                isSelected = false,
                lightColor = paletteColors.lightColor,
                currentDayPosition = position
            )
        }
    }

    companion object {

        fun createChannelArguments(channel: Channel) = bundleOf("CHANNEL" to channel)

        /**
         * History defaults to false.
         */
        fun createEpgArguments(epg: Epg) = createEpgArguments(epg, false)

        fun createEpgArguments(epg: Epg, fromHistory: Boolean) = bundleOf("EPG" to epg, "EPG_FROM_HISTORY" to fromHistory)

        fun newInstance(args: Bundle): EpgFragment {
            val epgFragment = EpgFragment()
            epgFragment.arguments = args
            return epgFragment
        }
    }

    inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // This broadcast arrives when audio output is about to switch to the device speaker,
            // for example when headphones are unplugged.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                val epgPresenter = presenter
                // The controls are made visible only when the player is not muted.
                if (!tvPlayerFragment.isMuted)
                    epgPresenter.playbackControlStateMachine.setState(PlayerView.PlaybackControlVisibilityState.VISIBLE)
                tvPlayerFragment.resetPlayerView()
            }
        }
    }

}
