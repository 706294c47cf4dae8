/*
 * Shows one TV channel's programme guide next to a live or archive player, and keeps layout,
 * playback, menus and purchase prompts in step with an EpgPresenter that drives it through the
 * IEpgView callbacks. Playback lives in a child TvPlayerFragment added in onViewCreated; this
 * fragment subscribes to its state, error and click streams and turns them into presenter calls
 * and MediaSessionCompat states. Fullscreen is owned by the injected controller:
 * applyFullscreenLayout and onFullscreenModeLeave rearrange the views, while enterFullscreenMode
 * and leaveFullscreenMode change window flags and sound. Phones show the programme details as row
 * 0 of epgListAdapter and tablets bind a separate EpgInfoViewHolder, so most updates branch on
 * which one exists. The noisy-audio receiver, the media session and the volume observer live
 * between onStart and onStop, and view listeners are dropped in onDestroyView.
 */
package com.tordaria.zabava.v4.ui.epg.view

import android.app.KeyguardManager
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.arellomobile.mvp.presenter.InjectPresenter
import com.evernote.android.state.State
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.material.appbar.AppBarLayout
import com.quadenex.viewrightplayer2.ui.views.PlayerControlView
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.ConnectionException
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.quadenex.viewrightplayer2.util.SourceNotFoundException
import com.quadenex.viewrightplayer2.util.VmxPlayerException
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.tordaria.zabava.ui.error.ErrorType
import com.tordaria.zabava.utils.MuteState
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.utils.PlayerPositionHelper
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.SimpleUiEventsHandler
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate.EpgInfoViewHolder
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.data.MobileBitrate
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.reminders.notification.TvNotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.AppRatingDialog
import com.tordaria.zabava.v4.ui.widget.LinearLayoutManagerWithAbilityToDisableVerticalScroll
import com.tordaria.zabava.v4.ui.widget.MetricToolbar
import com.tordaria.zabava.v4.ui.widget.PlayerErrorDialog
import com.tordaria.zabava.v4.ui.widget.VmxPlayerErrorDialog
import com.tordaria.zabava.v4.utils.audiovolume.AudioVolumeObserver
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.tordaria.zabava.v4.utils.getToolbarHeight
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.min
import kotlinx.android.synthetic.main.epg_fragment.*
import kotlinx.android.synthetic.main.fragment_tv_player.playerView
import ru.rt.video.app.analytic.events.AnalyticVodWatchingStatus
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.PurchaseOptionsData
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.domain.api.raiting.AppRatingEvent
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.ext.app.showDialog
import ru.rt.video.app.ext.lang.toColorOrDefault
import ru.rt.video.app.ext.lang.toIntArgb
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hasSameParent
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.isInside
import ru.rt.video.app.ext.view.isViewVisible
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeInvisible
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.ext.view.setLayoutHeight
import ru.rt.video.app.ext.view.setLayoutWidth
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.glide.imageview.loadImageWithOptions
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.PurchaseOption
import ru.rt.video.app.recycler.uiitem.ChannelWithEpgsItem
import ru.rt.video.app.utils.IConfigProvider
import ru.rt.video.app.utils.dpToPx

class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions,
    IVolumeChangeListener, PlayerFragmentLifeCycleListener,
    TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView,
    PlaybackNotificationHelper.Callback, TvPlayerFragment.DemoPlayPauseButtonListener,
    NotificationDialogFragment.Target, OnAudioVolumeChangedListener {

    @InjectPresenter
    lateinit var presenter: EpgPresenter

    @Inject
    lateinit var uiCalculator: UiCalculator

        @Inject set
    lateinit var uiEventsHandler: UiEventsHandler

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper

    @Inject
    lateinit var configProvider: IConfigProvider

    @Inject
    lateinit var mediaSession: MediaSessionCompat

    /**
     * Built at the end of onViewCreated; setPlayerAspectRatio writes to it, so calling that
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerSettingsManager: PlayerSettingsManager

    @Inject
    lateinit var fullscreenModeController: BaseFullscreenModeController

        @Inject set
    lateinit var ratingService: RatingService

    @Inject
    lateinit var epgListAdapter: EpgListAdapter

    /**
     * Backs tabletEpgList, which onViewCreated configures only for tablets that are not in
     * portrait.
     */
    @Inject
    lateinit var epgListAdapterForLandscapeTablet: EpgListAdapter

        @Inject set
    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter

    /**
     * Assigned in onViewCreated, reusing the child found by tag after recreation; any member that
     * touches it before then throws.
     */
    lateinit var tvPlayerFragment: TvPlayerFragment

    private lateinit var layoutManager: LinearLayoutManagerWithAbilityToDisableVerticalScroll

    private lateinit var stickyHeaderDecoration: StickyHeaderDecoration

    /**
     * Set only on tablets in onCreateView, built over the fragment's own root view; when null, the
     * detail card is row 0 of epgListAdapter instead, and most updates branch on this.
     */
    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null

    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null

    private var fullscreenPurchaseButtonsLayout: PurchaseButtonsLayout? = null

    /**
     * Holds the fullscreen toolbar animator so onDestroyView can cancel it.
     */
    private var layoutAnimator: ViewPropertyAnimator? = null

    /**
     * At most one error dialog is kept; every show method first calls hidePlayerError, which
     * dismisses and clears this reference.
     */
    private var playerErrorDialog: PlayerErrorDialog? = null

    /**
     * Created in onStart and unregistered and nulled in onStop, so it exists only while the
     * fragment is started.
     */
    private var becomingNoisyReceiver: BecomingNoisyReceiver? = null

    /**
     * Created once in onStart and reused afterwards; it is registered in onStart and unregistered
     * in onStop.
     */
    private var audioVolumeObserver: AudioVolumeObserver? = null

    @State lateinit var paletteColors: PaletteColors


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
        if (uiCalculator.uiData.isPortrait) {
            // Worked example: a screen width of 1080 gives 1080 * 9 / 16 = 607 with integer
            // division.
            uiCalculator.uiData.screenWidth * 9 / 16
        } else {
            uiCalculator.uiData.screenHeight
        }
    }

    private val positionToStartChangeToolbarAlpha by lazy {
        uiCalculator.uiData.screenHeight / 3
    }

    /**
     * Holds the last toolbar alpha applied by updateToolbarAlpha; -1 matches no real alpha (0 to
     * 255), so the first call always applies its values.
     */
    private var channelListPosition: Int = -1

    /**
     * Every state published to the media session advertises play, pause, the play/pause toggle and
     * skip next/previous; updatePlaybackState only swaps the state on this shared builder.
     */
    private val playbackStateBuilder = PlaybackStateCompat.Builder().setActions(
        PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
    )

    /**
     * Animators started by the latest animateAlphaTo call; each call clears the list first, and
     * onDestroyView cancels whatever remains.
     */
    var animators: MutableList<ViewPropertyAnimator> = mutableListOf()

    private val mediaSessionCallback = MediaSessionCallback()

    private val playbackNotificationHelper = PlaybackNotificationHelper(this)

    private val cornerRadius = dpToPx(8)

    /**
     * A 200 ms accelerating animator on the channel logo card.
     */
    private val smallVideoViewAnimator by lazy {
        cardView_channelLogo.animate()
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
    }

    /**
     * One-shot: it removes itself on the first global layout after showData adds it, so
     * updateTabletLayoutForPanel runs once with measured sizes, since it reads the brief info
     * background's window position and height.
     */
    private val tabletViewsLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            updateTabletLayoutForPanel()
        }
    }

    /**
     * Registered only on tablets in onCreateView and removed in onDestroyView. verticalOffset is
     * zero or negative as the bar collapses, so its absolute value is the scrolled distance.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val scrolled = Math.abs(verticalOffset)
        val appBarTotalHeight = appBarLayout.totalScrollRange
        // Update the views alpha
        updateToolbarAlpha(scrolled)
        // Past half the scroll range the player surface is cleared; with a range of 400 px, a
        // scroll of 201 px clears it.
        if (scrolled > appBarTotalHeight / 2) {
            tvPlayerFragment.clearPlayerView()
        }
        movePlayerView(scrolled, appBarTotalHeight)
        updateEpgInfoVisibility(scrolled)
    }

    /**
     * Added to slidingLayout in onViewCreated and removed in onDestroyView; every drag fraction
     * goes straight into applySlideOffset.
     */
    private val slideListener = object : SlidingUpPanelLayout.SimplePanelSlideListener() {
        override fun onPanelSlide(panel: View, slideOffset: Float) {
            applySlideOffset(slideOffset)
        }
    }

    private var onNotificationClickLambda: () -> Unit = {}

    /**
     * Maps the panel fraction (0 collapsed, 1 expanded) onto the tablet layout. The side list
     * slides from -epgListWidth to 0, so a width of 400 at offset 0.5 puts it at -200. Content
     * alpha grows as the offset cubed (0.5 gives 0.125), and the player start margin moves
     * linearly from the minimum to the maximum margin.
     */
    private fun applySlideOffset(offset: Float) {
        val width = epgListWidth
        tabletEpgListContainer.translationX = width * offset - width
        // Without a bound detail holder only the side list moves.
        val viewHolder = getEpgInfoViewHolder() ?: return

        viewHolder.setContentAlpha(offset * offset * offset)
        viewHolder.setPlayerLeftMargin(
            ((playbackControlMaxLeftMargin - playbackControlMinLeftMargin) * offset + playbackControlMinLeftMargin).toInt()
        )

        // The video is pushed right by the distance the list has slid in and narrowed by the same
        // amount; its height ends at the bottom of the brief info background, capped at the screen
        // height.
        val width2 = width * offset
        val position = IntArray(2)
        viewHolder.briefInfoBackground?.let {
            it.getLocationInWindow(position)
            val bottom = min(position[1] + it.measuredHeight, uiCalculator.uiData.screenHeight)
            videoContainer.translationX = width2
            videoContainer.setSize(Point((uiCalculator.uiData.screenWidth - width2).toInt(), bottom))
        }
    }

    /**
     * Fades every view to the given alpha over 300 ms. The end action is wrapped so it runs only
     * from the animation of the view whose index equals the last index of animators, which is the
     * last view of this call.
     */
    private fun animateAlphaTo(alpha: Float, views: Array<View>, endAction: () -> Unit = {}) {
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

    /**
     * Publishes the state with position 0 and speed 1.0, stamped with elapsedRealtime as the
     * update time.
     */
    private fun updatePlaybackState(state: Int) {
        mediaSession.setPlaybackState(
            playbackStateBuilder.setState(state, 0, 1.0f, SystemClock.elapsedRealtime()).build()
        )
    }

    /**
     * Builds the plain rows used by the landscape list and the tablet side list; each EpgData
     * becomes one row, in the same order.
     */
    private fun createEpgInfos(channel: Channel, epgs: List<ru.rt.video.app.networkdata.data.EpgData>, position: Int): List<EpgInfo> {
        // Every item is a plain list row and shares the palette light colour and the given dark colour.
        return epgs.map {
            EpgInfo(
                it, channel,
                isEpgToShowWithDetails = false,
                lightColor = paletteColors.lightColor,
                darkColor = position
            )
        }
    }

    /**
     * Handles the system audio-becoming-noisy broadcast and is registered only between onStart and
     * onStop. An unmuted player is paused with its controls left visible; the player view is reset
     * in either case.
     */
    inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                val presenter = presenter
                if (!tvPlayerFragment.isMuted) {
                    presenter.viewState.pausePlayer(PlayerView.PlaybackControlVisibilityState.VISIBLE)
                }
                tvPlayerFragment.resetPlayerView()
            }
        }
    }

    /**
     * Restored by the state library; on first creation onCreate reads it from CHANNEL_KEY, and
     * showData, onChannelFavoriteStateChanged and updateViewsAfterPurchase replace it.
     */
    @State
    var channel: Channel? = null

    /** Whether the presenter reports playback as started. */
    private var playbackActive = false

    /**
     * On first creation it is built from EPG_KEY; showData and onEpgInfoSelected replace it. It
     * also feeds the notification text and the genre passed when the player is prepared.
     */
    @State
    var epgData: EpgData? = null

    /**
     * Falls back to 0 when there is no context at first read; being lazy, that value then sticks.
     */
    private val expandedToolbarHeight by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.multi_epg_toolbar_expanded_height)
                ?: 0
    }

    private val collapsedToolbarHeight by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.toolbar_height) ?: 0
    }

    // Translation of the channel logo while the player is shown in the small video view
    private val channelLogoCollapsedTranslationY = -100f

    /**
     * One shared animator for the logo; movePlayerView cancels it before each new translation, so
     * two moves never run together.
     */
    private val channelLogoAnimator by lazy {
        cardView_channelLogo.animate()
    }

    // Moves the player between the main and the small video view depending on the scroll offset
    private fun movePlayerView(offset: Int, scrollRange: Int) {
        // Collapsed means exactly at the end of the scroll range; any smaller offset counts as not
        // collapsed.
        val isCollapsed = offset == scrollRange
        // The isInside check makes the move happen once per transition, although the listener
        // fires on every scroll step. In the small view the player controls are disabled.
        if (isCollapsed && !tvPlayerFragment.requireView().isInside(smallVideoView)) {
            videoView?.removeView(playerViewContainer)
            smallVideoView?.addView(playerViewContainer)
            smallVideoView?.setBackgroundColor(Color.BLACK)
            tvPlayerFragment.setPlayerControlsEnabled(false)
            if (cardView_channelLogo.translationY != channelLogoCollapsedTranslationY) {
                channelLogoAnimator.cancel()
                channelLogoAnimator.translationY(channelLogoCollapsedTranslationY).start()
            }
            return
        }
        // Back in the main view, controls return only if isChannelPlayable is true; the logo is
        // reset only when more than half of the range is scrolled, otherwise it keeps its
        // translation.
        if (!isCollapsed && !tvPlayerFragment.requireView().isInside(videoView)) {
            smallVideoView?.removeView(playerViewContainer)
            smallVideoView?.setBackgroundColor(Color.TRANSPARENT)
            videoView?.addView(playerViewContainer)
            tvPlayerFragment.setPlayerControlsEnabled(isChannelPlayable())
            if (offset > scrollRange / 2) {
                channelLogoAnimator.cancel()
                channelLogoAnimator.translationY(0f).start()
            }
        }
    }

    /**
     * The detail card is visible only while the app bar is fully expanded (offset 0); any scroll
     * hides it but keeps its space, because INVISIBLE is used.
     */
    private fun updateEpgInfoVisibility(offset: Int) {
        getEpgInfoViewHolder()?.itemView?.visibility = if (offset == 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets the fullscreen toolbar title: an HTML string with channel and service name for a
     * blocked channel, the current programme name otherwise. A blocked channel with null or empty
     * purchaseOptions leaves the title unchanged, and a null channel does nothing.
     */
    private fun updateToolbarTitle() {
        channel?.let {
            if (it.isBlocked) {
                when {
                    it.purchaseOptions == null -> return
                    it.purchaseOptions.isNullOrEmpty() -> return
                    else -> {
                        // The package is the first option sold by a service; the channel's own option has no service name.
                        val serviceName = it.purchaseOptions!!.firstOrNull { option -> option.isCollection() }?.serviceName ?: ""
                        // With no collection option the service name is empty, but the title is
                        // still built and shown.
                        val title = getString(R.string.channel_available_in_tv_packet_full, it.name, serviceName)
                        val titleSpan: Spanned = Html.fromHtml(title)
                        fullscreenToolbarTitle?.text = titleSpan
                    }
                }
            } else {
                fullscreenToolbarTitle?.text = epgData?.epg?.name ?: ""

            }
        }
    }

    /**
     * Shows the same text and leading icon on both the normal and the fullscreen subtitle views;
     * the lambda takes a nullable view, so a view missing from the layout is skipped.
     */
    @SuppressLint("PrivateResource")
    private fun showSubTitleWithDrawable(@StringRes stringResId: Int, @DrawableRes drawableId: Int) {
        val showSubTitle = { view: TextView? ->
            view?.makeVisible()
            view?.text = getString(stringResId)
            view?.setCompoundDrawablesWithIntrinsicBounds(
                    resourceResolver.getDrawable(drawableId),
                    null, null, null
            )
            view?.compoundDrawablePadding = resourceResolver
                    .getDimensionPixelSize(R.dimen.multi_epg_toolbar_compound_padding)
        }
        showSubTitle(fullscreenToolbarSubtitle)
        showSubTitle(toolbarSubtitle)
    }

    /**
     * Only the player and window side of leaving fullscreen; onFullscreenModeLeave adds the view
     * changes and exitFromFullscreen the controller call. Sound is restored only when muteState is
     * DEFAULT, and other mute states are left untouched.
     */
    private fun leaveFullscreenMode() {
        val playerFragment = tvPlayerFragment
        playerFragment.setFullscreenMode(false)
        playerFragment.playerControlView?.thumbDescriptionEnabled = false
        if (playerFragment.muteState == MuteState.DEFAULT) {
            playerFragment.setMuted(false)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        showSystemUi()
    }

    /**
     * Guarded by isFullscreen, so a second call does nothing; the controller is told only after
     * the player has left fullscreen.
     */
    override fun exitFromFullscreen() {
        if (fullscreenModeController.isFullscreen) {
            leaveFullscreenMode()
            fullscreenModeController.exitFullscreen()
        }
    }

    /**
     * Mirror of leaveFullscreenMode: thumbDescriptionEnabled is switched on, unmute runs only in
     * the DEFAULT mute state with apply = false, and the window goes fullscreen with the system UI
     * hidden.
     */
    private fun enterFullscreenMode() {
        val playerFragment = tvPlayerFragment
        playerFragment.setFullscreenMode(true)
        playerFragment.playerControlView?.thumbDescriptionEnabled = true
        if (playerFragment.muteState == MuteState.DEFAULT) {
            playerFragment.unmute(apply = false)
        }
        requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        hideSystemUi()
    }

    /**
     * View side of entering fullscreen, called from onPlayerLifeCycle. The fullscreen toolbar is
     * made visible at once, and the animator, which changes no property, only delays its end
     * action, which hides the toolbar after FULLSCREEN_TOOLBAR_LOGO_ANIMATION_DURATION.
     */
    private fun applyFullscreenLayout() {
        animateAlphaTo(0f, arrayOf(toolbarGradientView))
        layoutAnimator = fullscreenToolbarLayout?.animate()?.apply {
            duration = FULLSCREEN_TOOLBAR_LOGO_ANIMATION_DURATION
            withEndAction {
                fullscreenToolbarLayout?.makeGone()
            }
        }
        layoutAnimator?.start()


        fullscreenToolbarLayout?.makeVisible()
        findViewCached(R.id.exo_fullscreen)?.isSelected = true
        // Scrolling is enabled around the panel and list changes and disabled afterwards, so in
        // fullscreen neither the list nor the panel can be dragged.
        setVerticalScrollEnabled(true)
        slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        if (!uiCalculator.uiData.isLandscape)
            showToolbarLayout()
        videoContainer.setSize(Point(-1, -1))
        setVerticalScrollEnabled(false)
        enterFullscreenMode()
        updatePlayerControlsPosition()
        // On tablets the toolbar is set up again and the options menu rebuilt, so
        // onCreateOptionsMenu applies its fullscreen visibility rules.
        if (isTablet) {
            setupToolbar()
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Hides the app bar and resets the list to its top with the panel collapsed; phones also hide
     * the channel logo and the gradient, and the video container is stretched to fill its parent.
     */
    private fun showToolbarLayout() {
        epgAppBarLayout.makeInvisible()
        animateAlphaTo(0f, arrayOf(epgAppBarLayout))
        findViewCached(R.id.exo_fullscreen)?.isSelected = true
        epgList.scrollToPosition(0)
        slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        if (!isTablet) {
            fullscreenToolbarChannelImage?.makeGone()
            toolbarGradientView.makeGone()
        }
        setVerticalScrollEnabled(false)
        videoContainer.setSize(Point(-1, -1))
    }

    /**
     * Needs both a channel and a programme, else false. Playable cases: unblocked and current; an
     * unblocked past programme when isOttDvr is true; blocked but current, the preview case
     * handled in the player state subscription. Unblocked future programmes and blocked past or
     * future ones are not playable.
     */
    private fun isChannelPlayable(): Boolean {
        val channelValue = channel ?: return false
        val epgValue = epgData?.epg ?: return false

        val epgIsPast = epgValue.isPastEpg()
        val epgIsCurrent = epgValue.isCurrentEpg()

        val isCorrectPastEpg = !channelValue.isBlocked && (epgIsCurrent || (epgIsPast && channelValue.isOttDvr))
        val isNotCorrectCurrentEpg = channelValue.isBlocked && epgIsCurrent

        return isCorrectPastEpg || isNotCorrectCurrentEpg
    }

    /**
     * Tablets keep their own holder; on phones the holder of adapter row 0 is used, which is null
     * while that row is not laid out, and callers then skip their work.
     */
    private fun getEpgInfoViewHolder(): EpgInfoViewHolder? {
        return epgInfoViewHolder ?: epgList.findViewHolderForAdapterPosition(0) as? EpgInfoViewHolder
    }

    /**
     * Pushes a button state into the purchase buttons and the detail card. Tablets rebind their
     * holder only when channel and programme are known; phones copy row 0 with the new state and
     * notify only that row, doing nothing for an empty list.
     */
    private fun updatePurchaseState(state: PurchaseButtonsHelper.State) {
        purchaseButtonsLayout?.let {
            PurchaseButtonsHelper.updateButtonsState(it, state)
        }

        if (epgInfoViewHolder != null) {
            val currentEpg = this.epgData ?: return
            val currentChannel = this.channel ?: return
            epgInfoViewHolder?.bind(EpgInfo(currentEpg, currentChannel, true, paletteColors.lightColor, paletteColors.darkColor, getContrastColor(), state))
        } else {
            val list = epgListAdapter.items
            if (list.isNotEmpty()) {
                val item = list[0]
                list[0] = item.copy(purchaseButtonsState = state)
                epgListAdapter.notifyItemChanged(0)
            }

        }
    }

    /**
     * Created in onViewCreated and attached to epgList; setVerticalScrollEnabled writes its flag,
     * so that must not run earlier.
     */
    private lateinit var linearLayoutManager: LinearLayoutManagerWithAbilityToDisableVerticalScroll

    private val minTopOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.epg_first_channel_offset) }

    /**
     * Accent colour that getContrastColor returns for palettes that are not dark.
     */
    private val defaultColor: Int by lazy { resources!!.getColor(R.color.tv_accent) }

    /**
     * Distance the tablet side list is hidden by (-sideWidth) and the video is shifted by when the
     * panel is expanded.
     */
    private val sideWidth: Int by lazy { resources!!.getDimensionPixelSize(R.dimen.tablet_epg_side_width) }

    /**
     * expandedOffset and collapsedOffset are the player start margins updateTabletLayoutForPanel
     * uses for an expanded and a not-expanded panel.
     */
    private val expandedOffset: Int by lazy { resources!!.getDimensionPixelSize(R.dimen.expanded_anchor_point) }

    private val collapsedOffset: Int by lazy { resources!!.getDimensionPixelSize(R.dimen.collapsed_anchor_point) }

    /**
     * View side of leaving fullscreen, the counterpart of applyFullscreenLayout. The second
     * animateAlphaTo fades the app bar and gradient together and shows the app bar as its end
     * action; the fullscreen toolbar and button selection are reset before the player and window
     * leave fullscreen.
     */
    private fun onFullscreenModeLeave() {
        animateAlphaTo(1.0f, arrayOf(view?.findViewById<View>(R.id.toolbarGradientView)!!))
        val epgAppBarLayout = view?.findViewById<AppBarLayout>(R.id.epgAppBarLayout)
        if (epgAppBarLayout != null) {
            animateAlphaTo(1.0f, arrayOf<View>(epgAppBarLayout, view?.findViewById<View>(R.id.toolbarGradientView)!!), {
                view?.findViewById<AppBarLayout>(R.id.epgAppBarLayout)!!.show()
            })
        }
        view?.findViewById<View>(R.id.fullscreenToolbarLayout)?.hide()
        view?.findViewById<View>(R.id.exo_fullscreen)?.setSelected(false)
        this.leaveFullscreenMode()
        this.setVerticalScrollEnabled(true)
        this.updatePlayerControlsPosition()
        if (isTablet) {
            setupToolbar()
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Only tablets outside landscape move the big controls. In fullscreen they sit at y 0;
     * otherwise they are raised by a quarter of the info container's measured height, so 400 px
     * gives y = -100. It needs a measured layout, hence the one-shot layout listener in showData.
     */
    private fun updatePlayerControlsPosition() {
        val playerView = this.tvPlayerFragment.playerView ?: return
        view ?: return
        if (!this.uiCalculator.uiData.isTablet || this.uiCalculator.uiData.isLandscape
        ) {
            return
        }
        val bigControls = playerView.findViewById<View>(R.id.playerBigControls)
        if (this.fullscreenModeController.isFullscreen) {
            bigControls!!.y = 0.0f
            return
        }
        val viewHolder = getEpgInfoViewHolder() ?: return
        val infoContainer = viewHolder.epgInfoContainer ?: return
        val top = -(infoContainer.measuredHeight / 4.0f)

        bigControls!!.y = top
    }

    /**
     * Pushes the palette into list rows, sticky headers, the detail card and backgrounds. The
     * fourth colour given to the adapter is the dark colour blended 30% toward black. The header
     * cache is cleared so the decoration redraws its headers with the new colours.
     */
    private fun applyPaletteColors() {
        val seekColor = getContrastColor()
        epgListAdapter.updateEpgTimes(paletteColors.lightColor, paletteColors.darkColor, seekColor,
            ColorUtils.blendARGB(paletteColors.darkColor, Color.BLACK, 0.3f))
        stickyHeaderDecoration.clearHeaderCache()
        epgInfoViewHolder?.setColors(paletteColors.lightColor, paletteColors.darkColor, seekColor)
        view?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.setBackgroundColor(paletteColors.darkColor)
        view?.findViewById<View>(R.id.toolbarContainer)?.setBackgroundColor(paletteColors.lightColor)
    }

    // Dark palettes get a lightened variant of their own colour, others the default accent.
    private fun getContrastColor(): Int {
        // Example: a luminance of 0.1 is below 0.2, so the result blends white and the light
        // colour at ratio 0.18, i.e. 82% white and 18% palette colour; a luminance of 0.5 returns
        // defaultColor.
        val darkness = ColorUtils.calculateLuminance(paletteColors.lightColor).toFloat()
        return if (darkness < 0.2f) {
            ColorUtils.blendARGB(Color.WHITE, paletteColors.lightColor, darkness + 0.08f)
        } else defaultColor
    }

    /**
     * Used by showLockedViews and hideLimitedStreamManagement to clear both subtitle lines.
     */
    private fun hideToolbarSubtitles() {
        view?.findViewById<View>(R.id.fullscreenToolbarSubtitle)?.hide()
        view?.findViewById<View>(R.id.toolbarSubtitle)?.hide()
    }

    // Fades the toolbar background in while the list scrolls between the collapsed and expanded heights.
    private fun updateToolbarAlpha(scrollY: Int) {
        val toolbarHeight = expandedToolbarHeight
        // height is the scroll span over which the fade runs. Example: expanded 300, container 100
        // and collapsed 56 give a height of 144; scrollY 128 gives delta 72 and alpha 72 * 255 /
        // 144 = 127.
        val height =
            toolbarHeight - view?.findViewById<View>(R.id.epgToolbarContainer)!!.height - collapsedToolbarHeight
        val delta = scrollY - collapsedToolbarHeight
        val alpha: Int
        // A delta below 1 gives 0 and a delta above height gives 255; the range check means the
        // division only runs when height is at least 1.
        when {
            1 <= delta && height >= delta -> alpha = delta * 255 / height
            delta < height -> alpha = 0
            else -> alpha = 255
        }
        // Views are touched only when the alpha changes, since the app bar listener fires on every
        // scroll step.
        if (channelListPosition != alpha) {
            channelListPosition = alpha
            // At 0 the gradient is fully shown, except in fullscreen where it stays hidden, and
            // the app bar background drawable becomes transparent.
            if (alpha == 0) {
                var gradientAlpha = 1.0f
                if (fullscreenModeController.isFullscreen) {
                    gradientAlpha = 0.0f
                }
                view?.findViewById<View>(R.id.toolbarGradientView)!!.alpha = gradientAlpha
                view?.findViewById<View>(R.id.toolbarContainer)?.alpha = 0.0f
                view?.findViewById<AppBarLayout>(R.id.epgAppBarLayout)!!.background.alpha = alpha
            } else {
                // Between 1 and 255 the gradient fades out as the toolbar container fades in, and
                // the app bar takes the palette light colour at that alpha.
                val ratio = alpha / 255.0f
                view?.findViewById<View>(R.id.toolbarGradientView)!!.alpha = 1 - ratio
                view?.findViewById<View>(R.id.toolbarContainer)?.alpha = ratio
                val lightColor = paletteColors.lightColor
                view?.findViewById<AppBarLayout>(R.id.epgAppBarLayout)!!.setBackgroundColor(
                    Color.argb(
                        alpha,
                        Color.red(lightColor),
                        Color.green(lightColor),
                        Color.blue(lightColor)
                    )
                )
            }
        }
    }

    /**
     * Shows the purchase buttons only for a blocked channel with purchase options, binding them to
     * that channel; otherwise hides them. On phones the list gets bottom padding equal to the
     * buttons' height, on tablets 0. A null layout is skipped and writes no padding.
     */
    private fun setupPurchaseButtonsLayout(channel: Channel) {
        fun setupPurchaseButtonsLayout(layout: View?) {
            if (layout == null)
                return
            val purchaseOptions = channel.purchaseOptions
            if (purchaseOptions != null && channel.isBlocked) {
                purchaseButtonsHelper.bindPurchaseState(layout, channel as Serializable, purchaseOptions)
                val padding = if (isTablet) 0
                else PurchaseButtonsHelper.getBuyButtonHeight(layout)
                view?.findViewById<RecyclerView>(R.id.epgList)!!.setPadding(0, 0, 0, padding)
                layout.show()
            } else {
                view?.findViewById<RecyclerView>(R.id.epgList)!!.setPadding(0, 0, 0, 0)
                layout.hide()
            }
        }
        // Both layouts write the same list padding, so the value set by the fullscreenPurchaseButtonsLayout
        // call is the one that remains.
        setupPurchaseButtonsLayout(purchaseButtonsLayout)
        setupPurchaseButtonsLayout(fullscreenPurchaseButtonsLayout)
    }

    /**
     * Switches list scrolling and panel dragging together; it needs linearLayoutManager from
     * onViewCreated.
     */
    private fun setVerticalScrollEnabled(scrollEnabled: Boolean) {
        linearLayoutManager.scrollVerticallyEnabled = scrollEnabled
        view?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.isEnabled = scrollEnabled
    }

    /**
     * Snapped form of applySlideOffset for a settled panel: yPosition is 1 only when EXPANDED,
     * else 0, so alpha, list translation and margin jump to one end. Example: expandedOffset 80
     * and collapsedOffset 20 give a margin of 80 expanded and 20 otherwise.
     */
    private fun updateTabletLayoutForPanel() {
        val viewHolder = getEpgInfoViewHolder() ?: return
        val isExpanded = view?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.panelState ==
            SlidingUpPanelLayout.PanelState.EXPANDED
        val yPosition = if (isExpanded) 1 else 0
        view?.findViewById<LinearLayout>(R.id.tabletEpgListContainer)!!.translationX =
            if (isExpanded) 0F else -sideWidth.toFloat()
        val tabletPlaybackJumpNumber = ((expandedOffset - collapsedOffset) * yPosition) + collapsedOffset
        viewHolder.setContentAlpha(yPosition.toFloat())
        viewHolder.setPlayerLeftMargin(tabletPlaybackJumpNumber)
        // When expanded the video is moved right by sideWidth and sized from there to the screen
        // edge, ending at the bottom of the brief info background in window coordinates.
        if (isExpanded) {
            val majorWidth = sideWidth
            val info = IntArray(2)

            val briefInfoBackground = viewHolder.briefInfoBackground
            if (briefInfoBackground != null) {
                briefInfoBackground.getLocationInWindow(info)

                val majorHeight = info[1] + briefInfoBackground.measuredHeight
                view?.findViewById<ConstraintLayout>(R.id.videoContainer)!!.translationX = majorWidth.toFloat()
                view?.findViewById<ConstraintLayout>(R.id.videoContainer)!!.setSize(
                    Point(uiCalculator.uiData.screenWidth - majorWidth, majorHeight))
            }
            return
        }
        // -1 stands for match_parent in both dimensions
        view?.findViewById<ConstraintLayout>(R.id.videoContainer)!!.setSize(Point(-1, -1))
    }

    /**
     * Called by the child player through lifeCycleListener. It replays the fullscreen or normal
     * layout to match the controller, then attaches this fragment as volume and demo play/pause
     * listener; onDestroyView detaches both.
     */
    override fun onPlayerLifeCycle() {
        if (fullscreenModeController.isFullscreen) {
            applyFullscreenLayout()
        } else {
            onFullscreenModeLeave()
        }
        tvPlayerFragment.player.addVolumeChangeListener(this)
        tvPlayerFragment.demoPlayPauseListener = this
    }

    /**
     * Pairs with onStop: the noisy receiver, the active media session, keep-screen-on, the
     * fullscreen controller and the volume observer are set up here and torn down there.
     */
    override fun onStart() {
        super.onStart()
        becomingNoisyReceiver = BecomingNoisyReceiver()
        requireActivity().registerReceiver(becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        mediaSession.setCallback(mediaSessionCallback)
        mediaSession.isActive = true
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        fullscreenModeController.enable()
        if (fullscreenModeController.isFullscreen) {
            enterFullscreenMode()
        } else {
            leaveFullscreenMode()
        }
        if (audioVolumeObserver == null) {
            audioVolumeObserver = AudioVolumeObserver(requireContext())
        }
        audioVolumeObserver?.register(this@EpgFragment)
        // Resuming is skipped while the playback notification is shown. Otherwise a player flagged
        // to resume with a programme either starts playback when the helper position is -1 or
        // seeks to that position; in both cases it then plays, reports the start and records its
        // position.
        if (!playbackNotificationHelper.notificationShown) {
            val tvPlayer = tvPlayerFragment
            val playbackPosition = presenter.playerPositionHelper.getPosition()
            if (tvPlayer.needToStartPlayingAfterResume) {
                if (tvPlayer.epg != null) {
                    if (playbackPosition == -1) {
                        tvPlayer.startPlayback()
                    } else {
                        tvPlayer.player.seekTo(playbackPosition.toLong())
                    }
                }
                tvPlayer.player.setPlayWhenReady(true)
                tvPlayer.tvPlayerAnalyticsHelper.onPlaybackStarted()
                tvPlayer.lastKnownPosition = tvPlayer.player.getCurrentPosition()
            }
        }
        // The rating dialog is never offered over fullscreen playback.
        if (ratingService.shouldShowRating() && !fullscreenModeController.isFullscreen) {
            AppRatingDialog().show(requireFragmentManager(), AppRatingDialog::class.java.name)
        }
    }

    /**
     * Entering fullscreen collapses the panel; leaving hides the fullscreen toolbar and expands
     * the panel. Scrolling is re-enabled first in both cases.
     */
    override fun onFullscreenChanged() {
        setVerticalScrollEnabled(true)
        if (fullscreenModeController.isFullscreen) {
            val slidingPanel = view?.findViewById(R.id.slidingLayout) as SlidingUpPanelLayout?
            slidingPanel?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            val toolbar = view?.findViewById(R.id.fullscreenToolbarLayout) as ConstraintLayout?
            toolbar?.makeGone()
            val slidingPanel = view?.findViewById(R.id.slidingLayout) as SlidingUpPanelLayout?
            slidingPanel?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
    }

    /**
     * The current position is handed to the presenter first, while the player still holds it; the
     * preview timer is stopped and its state reset on every stop.
     */
    override fun onStop() {
        val tvPlayer = tvPlayerFragment
        presenter.setPlayerPosition(tvPlayer.player.currentPosition)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        presenter.stopTimerAndResetState()
        requireActivity().unregisterReceiver(becomingNoisyReceiver)
        becomingNoisyReceiver = null
        mediaSession.setCallback(null)
        mediaSession.isActive = false
        fullscreenModeController.disable()
        audioVolumeObserver?.unregister()
        // A fragment being removed while the player is fullscreen leaves fullscreen first.
        if (isRemoving) {
            if (tvPlayer.isInFullScreenMode) {
                leaveFullscreenBeforeOpenNewScreen()
            }
        }
        super.onStop()
    }

    /**
     * Shows the system UI again, clears the UI event disposables and releases the injected media
     * session.
     */
    override fun onDestroy() {
        showSystemUi()
        uiEventsHandler.disposables.clear()
        mediaSession.release()
        super.onDestroy()
    }

    /**
     * Channels whose isOttDvr is false re-select the current programme on every resume.
     */
    override fun onResume() {
        super.onResume()
        val channel = channel
        if (channel != null && !channel.isOttDvr) {
            presenter.selectCurrentEpg()
        }
    }

    /**
     * Fullscreen state is restored before anything reads isFullscreen, and the tablet controller
     * gets this fragment as its custom action.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fullscreenModeController.restoreState(savedInstanceState)
        (fullscreenModeController as? TabletFullscreenModeController)?.setCustomAction(this)
        val view = inflater.inflate(R.layout.epg_fragment, container, false)
        purchaseButtonsLayout = view.findViewById(R.id.buttonsContainer) as PurchaseButtonsLayout?
        fullscreenPurchaseButtonsLayout = view.findViewById(R.id.fullscreenPurchaseButton) as PurchaseButtonsLayout?
        if (uiCalculator.uiData.isTablet) {
            // On tablets the detail holder wraps the whole fragment view rather than a list row,
            // and the app bar offset listener drives the move into the small video view.
            epgInfoViewHolder = EpgInfoAdapterDelegate.EpgInfoViewHolder(view, uiCalculator, uiEventsHandler, purchaseButtonsHelper)
            val appBar = view.requireViewById<AppBarLayout>(R.id.epgAppBarLayout)
            appBar.addOnOffsetChangedListener(appBarOffsetListener)
        }
        return view
    }

    /**
     * Skip-next from the player goes to the presenter's stopPlayer(true); skip-previous uses
     * selectPreviousEpg.
     */
    override fun onSkipNext() {
        presenter.stopPlayer(true)
    }

    /**
     * Rebinds only the current channel's row with the UPDATE_CURRENT_EPG payload, so the adapter
     * can update that row partly; time is not used.
     */
    override fun notifyChannelsListChanged(time: Long) {
        channelWithEpgsListAdapter.notifyItemChanged(channelWithEpgsListAdapter.items.indexOfFirst { (it as? ChannelWithEpgsItem)?.channel?.id == channel?.id },
                ChannelWithEpgsListAdapter.Payload.UPDATE_CURRENT_EPG)
    }

    /**
     * Player volume events go through the presenter's view state back to updateVolumeViews, which
     * refreshes the player controls.
     */
    override fun onVolumeChanged(volume: Float) {
        presenter.viewState.updateVolumeViews(volume)
    }

    /**
     * Only the top inset is applied, as top padding of the root layout.
     */
    override fun applyWindowInsets(insets: Rect) {
        val rootLayout = view?.findViewById(R.id.rootLayout) as FrameLayout?
        rootLayout?.setPadding(0, insets.top, 0, 0)
    }

    /**
     * Rebuilt on every invalidateOptionsMenu. In fullscreen with a blocked channel only search and
     * settings are hidden, and the other items keep their inflated state.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.epg_menu, menu)
        val itemsMenuItem = menu.findItem(R.id.action_channels_list)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val settingsMenuItem = menu.findItem(R.id.action_settings)
        val isFullscreen = fullscreenModeController.isFullscreen
        if (isFullscreen && channel != null && channel!!.isBlocked) {
            searchMenuItem.setVisible(false)
            settingsMenuItem.setVisible(false)
        } else {
            val reminderMenuItem = menu.findItem(R.id.action_reminder)
            if (reminderMenuItem != null) {
                // In this branch the first clause always holds, so the reminder shows exactly for
                // a future programme while the player is not near its live edge; its icon reflects
                // hasReminder.
                if ((!fullscreenModeController.isFullscreen || channel == null || !channel!!.isBlocked)
                        && !isLiveStream() && epgData?.epg?.isFutureEpg() == true) {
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
                    // The favourite icon follows the programme in fullscreen and the channel
                    // otherwise; in fullscreen it is visible only when the channel is null or
                    // isOttDvr.
                    val isFavorite =
                            if (fullscreenModeController.isFullscreen) epgData?.epg?.isFavorite == true
                            else channel?.isFavorite == true
                    favoriteMenuItem.setIcon(if (isFavorite) R.drawable.favorite else R.drawable.favorite_border)
                    favoriteMenuItem.isVisible = !fullscreenModeController.isFullscreen || channel == null || channel!!.isOttDvr
                }
            }
            // Search shows only outside fullscreen and the channel list item only inside it;
            // settings visibility is left to PlayerSettingsManager.
            searchMenuItem?.isVisible = !fullscreenModeController.isFullscreen
            PlayerSettingsManager.setSettingsVisible(menu, fullscreenModeController.isFullscreen)
            itemsMenuItem.isVisible = fullscreenModeController.isFullscreen
        }
    }

    private var viewAnimator: ViewPropertyAnimator? = null

    /**
     * Wires the layout, the child player, its subscriptions and the lists. Order matters: the
     * child player must exist before its subjects are subscribed, and linearLayoutManager and
     * stickyHeaderDecoration must be set before applyPaletteColors runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findViewCached(R.id.epgToolbar) as MetricToolbar).setOnSizeChangeListener(object : MetricToolbar.OnSizeChangeListener {
            override fun onHeightChanged(height: Int) {
                findViewCached(R.id.toolbarGradientView)?.setLayoutHeight(height)
            }
        })
        val toolbarTitle = findViewCached(R.id.toolbarTitle) as TextView
        val channel = this.channel
        toolbarTitle.text = channel?.name ?: ""
        updateToolbarTitle()
        (findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)
            ?.setPanelHeight(uiCalculator.uiData.screenHeight - this.expandedToolbarHeight * 2 / 3)
        // After recreation the child player is found by its tag and reused; otherwise a new one is
        // added into playerViewContainer, and the instance is usable at once though the commit
        // runs later.
        this.tvPlayerFragment = childFragmentManager.findFragmentByTag(TvPlayerFragment::class.java.simpleName) as? TvPlayerFragment ?: TvPlayerFragment().also {
            childFragmentManager.beginTransaction().add(R.id.playerViewContainer, it, TvPlayerFragment::class.java.simpleName).commit()
        }
        // The child reports back through onPlayerLifeCycle.
        tvPlayerFragment.lifeCycleListener = this
        // The initial panel state is set only on first creation; onViewStateRestored sets it after
        // recreation.
        if (savedInstanceState == null) {
            (findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)?.panelState =
                if (uiCalculator.uiData.isPortrait) SlidingUpPanelLayout.PanelState.COLLAPSED else SlidingUpPanelLayout.PanelState.EXPANDED
        }
        val videoContainer = findViewCached(R.id.videoContainer) as ConstraintLayout
        // The video area starts as tall as the expanded toolbar plus the info view's top height.
        videoContainer.setLayoutHeight(expandedToolbarHeight + resources.getDimensionPixelSize(R.dimen.epg_info_view_top_height))

        (tvPlayerFragment.playerStateSubject.subscribe { playbackState ->
            when (playbackState.state) {
                // State codes: 1 hides the progress, 2 shows it, 3 hides it and handles start or
                // pause, 4 handles the end; other codes are ignored. The second when maps the same
                // codes to session states: 1 none, 2 buffering, 3 playing or paused, 4 stopped.
                1 -> presenter.viewState.hidePlayerProgress()
                2 -> presenter.viewState.showPlayerProgress()
                3 -> {
                    presenter.viewState.hidePlayerProgress()
                    // Ready and playing reports a start; on a blocked channel's current programme
                    // the preview timer starts once, guarded by isPreviewTimerStarted, and preview
                    // buttons appear unless the programme is fake.
                    if (playbackState.playWhenReady) {
                        presenter.viewState.onPlaybackStarted()
                        val blockedChannel = presenter.channel
                        val epg = presenter.currentEpgData?.epg
                        // A blocked channel plays its current programme only as a timed preview
                        if (blockedChannel != null && blockedChannel.isBlocked && epg != null && epg.isCurrentEpg() &&
                            !presenter.isPreviewTimerStarted) {
                            presenter.startPreviewTimer()
                            if (!epg.isFake()) {
                                presenter.viewState.showPreviewViews()
                            }
                        }
                    } else if (presenter.channel?.isBlocked == true) {
                        presenter.stopTimerAndResetState()
                    }
                }
                4 -> {
                    val epg = presenter.currentEpgData?.epg
                    // At the end of a running preview on a blocked current programme the buy flow
                    // opens; any other end shows the placeholder through onPlaybackEnded and moves
                    // to the next programme.
                    if (presenter.isPreviewTimerStarted && presenter.channel?.isBlocked == true &&
                        epg != null && epg.isCurrentEpg()) {
                        presenter.onClickBuyChannel()
                    } else {
                        presenter.viewState.hidePlayerProgress()
                        presenter.viewState.onPlaybackEnded()
                        presenter.selectNextEpg()
                    }
                }
                else -> {}
            }
            when (playbackState.state) {
                1 -> updatePlaybackState(PlaybackStateCompat.STATE_NONE)
                2 -> updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
                3 -> updatePlaybackState(if (playbackState.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
                4 -> {
                    updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
                    // Every finished playback counts as watched content for the rating service.
                    ratingService.accept(AppRatingEvent.UserWatchedContent())
                }
                else -> {}
            }
        }).unsubscribeOnDestroyView()
        (tvPlayerFragment.playbackExceptionSubject.subscribe { ex ->
            when (ex) {
                is ConnectionException -> {
                    // Each failure sets presenter.errorType before the matching dialog: connection
                    // errors, VmxPlayerException, a missing source (archive error only for a
                    // programme that is not current) and anything else as a generic player error.
                    presenter.errorType = ErrorType.PLAYBACK_CONNECTION_ERROR
                    presenter.viewState.showPlayerError()
                }
                is VmxPlayerException -> {
                    presenter.errorType = ErrorType.PLAYER_ERROR
                    presenter.viewState.showPlayerVmxError()
                }
                is SourceNotFoundException -> {
                    val epg = presenter.currentEpgData?.epg
                    if (epg != null && !epg.isCurrentEpg()) {
                        presenter.errorType = ErrorType.NOT_IN_ARCHIVE_ERROR
                        presenter.viewState.showPlayerArchiveError()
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
            // Whatever the error, any preview timer stops and the session reports STATE_ERROR.
            presenter.stopTimerAndResetState()
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR)
        }).unsubscribeOnDestroyView()
        (tvPlayerFragment.playerViewClickSubject.subscribe {
            // A tap on the player while it sits in the small video view opens fullscreen; controls
            // then appear on touch only if the presenter reported playback as started.
            if ((findViewCached(R.id.playerView) as PlayerView).hasSameParent(findViewCached(R.id.smallVideoView) as FrameLayout)) {
                tvPlayerFragment.setControllerShownOnTouch(isPlaybackActive())
                fullscreenModeController.enterFullscreen()
            }
            if (fullscreenModeController.isFullscreen) {
                (findViewCached(R.id.fullscreenToolbarLayout) as ConstraintLayout?)?.visibility = View.VISIBLE
            }
        }).unsubscribeOnDestroyView()
        // Keeps the fullscreen purchase button and fullscreen toolbar in step with the player
        // controls' visibility; outside fullscreen both are left untouched.
        val visibilityListener = PlayerControlView.VisibilityListener { visibility ->
            val animator = viewAnimator
            animator?.cancel()
            setFullscreenHolderVisibility(visibility)
            if (fullscreenModeController.isFullscreen) {
                (findViewCached(R.id.fullscreenToolbarLayout) as ConstraintLayout?)?.visibility = visibility
                (findViewCached(R.id.exo_fullscreen) as AppCompatImageButton?)?.isSelected = true
            }
        }
        tvPlayerFragment.visibilityListener = visibilityListener
        tvPlayerFragment.playerControlView?.setVisibilityListener(visibilityListener)
        // This fragment handles skip next/previous from both the player view and the child
        // fragment.
        val skipActionsListener: PlayerView.IPlayerSkipControlsActions = this
        tvPlayerFragment.playerView?.setOnSkipActionsClickListener(skipActionsListener)
        tvPlayerFragment.skipActionsListener = skipActionsListener
        (findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)?.addPanelSlideListener(slideListener)
        // Outside portrait the adapter leaves portrait mode before the list is attached.
        if (!uiCalculator.uiData.isPortrait) epgListAdapter.isPortraitMode = false
        stickyHeaderDecoration = StickyHeaderDecoration(epgListAdapter)
        linearLayoutManager = LinearLayoutManagerWithAbilityToDisableVerticalScroll(requireActivity())
        // EPG list
        val epgList = findViewCached(R.id.epgList) as RecyclerView
        epgList.layoutManager = linearLayoutManager
        epgList.adapter = epgListAdapter
        epgList.addItemDecoration(stickyHeaderDecoration)
        // No item animator, so notifyItemChanged and full refreshes rebind rows in place without
        // change animations.
        epgList.itemAnimator = null
        // Channels with EPGs
        (findViewCached(R.id.channelsList) as RecyclerView?)?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(StickyHeaderDecoration(channelWithEpgsListAdapter))
            adapter = channelWithEpgsListAdapter
            // Tablets give the channel list half the screen width, placed on the right half;
            // phones use the full width.
            val channelsListWidth = if (uiCalculator.uiData.isTablet) uiCalculator.uiData.screenWidth / 2
                                    else uiCalculator.uiData.screenWidth
            setLayoutWidth(channelsListWidth)
            // The container is then parked at x = screen width; showChannelsList animates
            // translationX to 0, and onBackPressed treats translationX 0 as open.
            x = if (uiCalculator.uiData.isTablet) (uiCalculator.uiData.screenWidth / 2).toFloat() else 0f
        }
        (findViewCached(R.id.channelsListContainer) as ConstraintLayout?)?.x = uiCalculator.uiData.screenWidth.toFloat()
        // EPG list for landscape tablet
        if (uiCalculator.uiData.isTablet && !uiCalculator.uiData.isPortrait) {
            (findViewCached(R.id.tabletEpgListContainer) as LinearLayout).visibility = View.VISIBLE
            (findViewCached(R.id.tabletEpgList) as RecyclerView).run {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // Disabled rows in the side list are drawn black.
                epgListAdapterForLandscapeTablet.disabledItemsColor = resourceResolver.getColor(R.color.black)
                adapter = epgListAdapterForLandscapeTablet
                addItemDecoration(StickyHeaderDecoration(epgListAdapterForLandscapeTablet))
                itemAnimator = null
            }
        }
        // Needs stickyHeaderDecoration and the palette, so it runs after the list setup.
        applyPaletteColors()
        (findViewCached(R.id.errorRetryButton) as Button).setOnClickListener { presenter.playbackError() }
        (findViewCached(R.id.closeChannelsList) as ImageView?)?.setOnClickListener {
            // The close button hides the channel list only when the panel is collapsed and the
            // list is fully opaque.
            if ((findViewCached(R.id.slidingLayout) as SlidingUpPanelLayout?)?.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED &&
                (findViewCached(R.id.channelsList) as RecyclerView?)?.alpha == 1.0f) {
                presenter.viewState.hideChannelsList()
            }
        }
        // Each kind of UI event goes to its own consumer.
        uiEventsHandler.getAllEvents().filter(EpgInfoFilter).map(EpgInfoMapper).subscribe(EpgInfoSelectConsumer(this)).unsubscribeOnDestroyView()
        // Every subscription is tied to the view through unsubscribeOnDestroyView, so a recreated
        // view subscribes afresh.
        uiEventsHandler.getAllEvents().filter(ChannelFavEventFilter).map(ChannelFavEventMapper).subscribe(FavoriteIconClickConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getAllEvents().filter(ChannelWithEpgsItemFilter).map(ChannelWithEpgsItemMapper).subscribe(ChannelWithEpgsConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getAllEvents().filter(CustomPlayerControlViewFilter).map(CustomPlayerControlViewMapper).subscribe(PlayerControlViewConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getAllEvents().filter(MotionEventFilter).map(MotionEventMapper).subscribe(TouchEventConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getAllEvents().filter(ViewFilter).map(ViewMapper).subscribe(PlayerActionConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getAllEvents().filter(PurchaseOptionFilter).map(PurchaseOptionMapper).subscribe(BuyButtonConsumer(this)).unsubscribeOnDestroyView()
        uiEventsHandler.getAllEvents().filter(PurchaseOptionsDataFilter).map(PurchaseOptionsDataMapper).subscribe(PurchaseOptionsConsumer(this)).unsubscribeOnDestroyView()
        if (fullscreenModeController.isFullscreen) {
            tvPlayerFragment.setOrientation(2)
        } else {
            tvPlayerFragment.setOrientation(1)
        }
        // Only portrait layouts tell the presenter that the layout is ready.
        if (uiCalculator.uiData.isPortrait) {
            presenter.onPortraitLayoutReady()
        }
        // The settings panel callbacks are action objects holding this fragment; the manager is
        // rebuilt with each new view.
        playerSettingsManager = PlayerSettingsManager(
            configProvider,
            view,
            uiCalculator,
            onCloseClicked = ShowEpgInfoAction(this),
            onRatioClicked = NextAspectRatioAction(this),
            onBitrateClicked = ShowBitrateSelectorAction(this),
            onBitrateSelected = PlayerSettingsBitrateSelected(this),
            onBitrateSelectorDismissed = PlayerSettingsFullscreenAction(this),
            onShowDebugClickListener = PlayerSettingsDebugToggle(this)
        )
        // The panel is seeded from the presenter's aspect ratio and the current player bitrate.
        playerSettingsManager.setAspectRatio(presenter.aspectRatioMode)
        playerSettingsManager.setBitrate(TvPlayerFragment.currentBitrate)
    }

    /**
     * Control visibility changes first, then playback pauses, and the presenter receives the
     * player state after the pause.
     */
    override fun pausePlayer(controlState: PlayerView.PlaybackControlVisibilityState) {
        changePlaybackControlVisibilityState(controlState)
        tvPlayerFragment.pausePlayback()
        presenter.onPlaybackPaused(tvPlayerFragment.player.playbackState)
    }

    /**
     * The aspect ratio is kept on the child fragment, applied to the player view and mirrored in
     * the settings panel.
     */
    override fun setPlayerAspectRatio(aspectRatio: AspectRatioMode) {
        tvPlayerFragment.currentAspectRatio = aspectRatio
        tvPlayerFragment.playerView?.setAspectRatioMode(aspectRatio)
        playerSettingsManager.setAspectRatio(aspectRatio)
    }

    /**
     * Makes the chosen programme current: the detail card is rebound with details and palette
     * colours, the lists refreshed and the title and menu updated. The running playback is
     * reported as stopped with PAUSE, and a future programme is handed to the player as futureEpg.
     */
    override fun onEpgInfoSelected(epgInfo: EpgInfo) {
        hidePlayerError()
        epgData = epgInfo.epgData

        val epgToShow = epgInfo.copy(
                isEpgToShowWithDetails = true, lightColor = paletteColors.lightColor,
                darkColor = paletteColors.darkColor, textColor = getContrastColor()
        )

        if (epgInfoViewHolder != null) {
            epgInfoViewHolder?.bind(epgToShow)
        } else {
            // On phones the card is row 0 and is replaced in place; an empty list skips that, but
            // the refresh below still runs.
            if (epgListAdapter.items.isNotEmpty()) {
                epgListAdapter.items[0] = epgToShow
            }
        }

        epgListAdapter.notifyDataSetChanged()

        // Tablets outside landscape refresh the side list too.
        if (uiCalculator.uiData.isTablet && !uiCalculator.uiData.isLandscape) {
            epgListAdapterForLandscapeTablet.notifyDataSetChanged()
        }

        updateToolbarTitle()
        requireActivity().invalidateOptionsMenu()

        val epg = epgData?.epg

        tvPlayerFragment.tvPlayerAnalyticsHelper.onPlaybackStopped(AnalyticVodWatchingStatus.PAUSE)
        if (epg != null && epg.isFutureEpg()) {
            tvPlayerFragment.futureEpg = epg
        }
    }

    /**
     * serviceId is used as the string resource id of the subtitle; null shows nothing.
     */
    override fun showLimitedStreamManagement(serviceId: Int?) {
        serviceId?.let {
            showSubTitleWithDrawable(serviceId, R.drawable.alert)
        }
    }

    /**
     * Replaces the whole channel list with the new items.
     */
    override fun showChannelsWithEpgs(channelWithEpgsList: List<ChannelWithEpgsItem>) {
        channelWithEpgsListAdapter.clearItems()
        channelWithEpgsListAdapter.addItems(channelWithEpgsList)
    }

    /**
     * The stored channel is swapped only when the id matches; every update still reorders the
     * channel list through moveChannel.
     */
    override fun onChannelFavoriteStateChanged(channel: Channel) {
        val updatedChannelId = channel.id
        val currentChannel = this.channel
        if (currentChannel != null && updatedChannelId == currentChannel.id) {
            this.channel = channel
            requireActivity().invalidateOptionsMenu()
        }
        channelWithEpgsListAdapter.moveChannel(channel)
    }

    /**
     * The genre comes from the stored epgData, not from the epg argument, so it may be null.
     */
    override fun prepareDemoPlayer(channel: Channel, epg: Epg) {
        val genre = epgData?.epgGenre
        tvPlayerFragment.setEpgData(channel, epg, genre, isDemoPlaybackAllowed = true)
    }

    override fun preparePlayer(channel: Channel, epg: Epg, needConfirmPlayback: Boolean, doAfterPrepare: (TvPlayerFragment) -> Unit) {
        val genre = epgData?.epgGenre
        tvPlayerFragment.setEpgData(channel, epg, genre, needConfirmation = needConfirmPlayback, doOnEpgDataSetSuccessfully = doAfterPrepare)
    }

    /**
     * Main entry from the presenter. Stores channel and programme, derives the palette, loads the
     * logo and fills the lists: landscape shows the whole schedule scrolled to the current
     * programme, portrait shows one detailed row, and tablets outside landscape also fill the side
     * list. Layout-dependent work waits for global layout listeners.
     */
    override fun showData(channelWithPurchases: Channel,
                          currentEpgData: EpgData,
                          epgDataList: List<EpgData>) {

        channel = channelWithPurchases
        epgData = currentEpgData
        // The default light colour is the fallback both when posterBgColor is null and as the
        // toColorOrDefault default.
        paletteColors = PaletteColors(channelWithPurchases.posterBgColor?.toColorOrDefault(lightColorDefault) ?: lightColorDefault,
            darkColorDefault)
        (findViewCached(R.id.fullscreenToolbarChannelImage) as ImageView?)?.let {
            val originLogoUrl = channelWithPurchases.fullLogo
            it.loadImageWithOptions(originLogoUrl,
                    transformations = *arrayOf(RoundedCornersTransformation(dpToPx(2)))
            )
        }

        // The menu is rebuilt so favourite and reminder items reflect the new channel and
        // programme.
        requireActivity().invalidateOptionsMenu()

        // Index of the current programme in the schedule; the palette must already be set above,
        // because createEpgInfos reads paletteColors.
        val currentPosition = epgDataList.indexOfFirst { it.epg.id == currentEpgData.epg.id }
        val lightColor = paletteColors.lightColor
        val darkColor = paletteColors.darkColor
        if (uiCalculator.uiData.isLandscape) {
            epgListAdapter.replaceItems(createEpgInfos(channelWithPurchases, epgDataList, darkColor).toMutableList())
            val layoutManager = ((findViewCached(R.id.epgList) as RecyclerView?)!!.layoutManager as LinearLayoutManager)
            val rootHeight = uiCalculator.uiData.screenHeight
            // The current programme is placed half way down the space left under the toolbar and
            // app bar. Example: screen 1080, toolbar 56 and app bar 400 leave 624 px, so its top
            // sits 312 px down.
            val additionalTopPadding = (rootHeight - requireActivity().getToolbarHeight()) - (findViewCached(R.id.epgAppBarLayout) as AppBarLayout?)!!.height
            val epgInfoViewLayoutHeight = additionalTopPadding / 2
            layoutManager.scrollToPositionWithOffset(currentPosition, epgInfoViewLayoutHeight)

            epgInfoViewHolder?.bind(EpgInfo(epgData = currentEpgData,
                    channel = channelWithPurchases,
                    isEpgToShowWithDetails = true,
                    lightColor = lightColor,
                    darkColor = darkColor))
        } else {
            epgListAdapter.replaceItems(mutableListOf(EpgInfo(epgData = currentEpgData,
                    channel = channelWithPurchases,
                    isEpgToShowWithDetails = true,
                    lightColor = lightColor,
                    darkColor = darkColor)))

            if (uiCalculator.uiData.isTablet) {
                // Side list rows get a transparent dark colour; the current row is scrolled to
                // half the screen height minus the toolbar height, e.g. 1600 / 2 - 56 = 744.
                epgListAdapterForLandscapeTablet.replaceItems(createEpgInfos(channelWithPurchases, epgDataList, resourceResolver.getColor(R.color.transparent)).toMutableList())
                val layoutManager = ((findViewCached(R.id.tabletEpgList) as RecyclerView?)!!.layoutManager as LinearLayoutManager)
                val rootHeight = uiCalculator.uiData.screenHeight
                layoutManager.scrollToPositionWithOffset(currentPosition, (rootHeight / 2) - requireActivity().getToolbarHeight())
            }
        }

        setupPurchaseButtonsLayout(channelWithPurchases)
        // One-shot listener: positions the big controls after the next layout, once the detail
        // card has a measured height.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                updatePlayerControlsPosition()
            }
        })

        // Tablets outside landscape also settle the panel layout after the next layout pass.
        if (uiCalculator.uiData.isTablet && !uiCalculator.uiData.isLandscape) {
            view?.viewTreeObserver?.addOnGlobalLayoutListener(tabletViewsLayoutListener)
        }

        (findViewCached(R.id.toolbarTitle) as TextView?)!!.text = channelWithPurchases.name
        updateToolbarTitle()
        applyPaletteColors()
    }

    private var notificationAction: () -> Unit = {}

    /**
     * Applies an updated programme object. Row 0 is refreshed when it shows that programme; the
     * first plain row with the same id gets the new epg written into its EpgData, and the tablet
     * side list is updated the same way. A missing id gives -1, which getOrNull skips.
     */
    override fun onEpgChanged(epg: Epg) {
        if (epgListAdapter.itemCount == 0) return
        if (epgListAdapter.items[0].epgData.epg.id == epg.id) {
            epgListAdapter.notifyItemChanged(0)
        }
        epgListAdapter.items.indexOfFirst { !it.isEpgToShowWithDetails && it.epgData.epg.id == epg.id }
                .let { index ->
                    epgListAdapter.items.getOrNull(index)?.let { epgInfo ->
                        epgInfo.epgData.epg = epg
                        epgListAdapter.notifyItemChanged(index)
                    }
                }

        epgListAdapterForLandscapeTablet.items.indexOfFirst { it.epgData.epg.id == epg.id }
                .let { index ->
                    epgListAdapterForLandscapeTablet.items.getOrNull(index)?.let { epgInfo ->
                        epgInfo.epgData.epg = epg
                        epgListAdapterForLandscapeTablet.notifyItemChanged(index)
                    }
                }
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Without an epg nothing is shown. The close action is stored so onNotificationClose reports
     * this epg and position to the presenter.
     */
    override fun showEpgNotification(mediaPosition: MediaPosition) {
        val epg = mediaPosition.epg ?: return
        notificationAction = { presenter.onEpgNotificationClosed(epg, mediaPosition) }

        val fragment = TvNotificationDialogFragment.newInstance(mediaPosition)
        // The dialog is shifted up by the height of the visible purchase buttons
        val purchaseButtonsContainerHeight = purchaseButtonsLayout
                ?.takeIf { it.isViewVisible }
                ?.height
                ?: 0
        // Visible buttons 120 px tall give a yOffset of 120; hidden buttons give 0.
        fragment.yOffset = purchaseButtonsContainerHeight
        fragment.show(childFragmentManager, NOTIFICATION_DIALOG_TAG)
    }

    /**
     * Both purchase option callbacks only change the button state: PROGRESS here, NORMAL in
     * setSecondaryOption; the option itself is not used.
     */
    override fun setPrimaryOption(option: PurchaseOption) {
        updatePurchaseState(PurchaseButtonsHelper.State.PROGRESS)
    }

    /**
     * A channel whose isOttDvr is false is stopped first, while a null channel skips the stop.
     * With callAnalytics the autoplay preference decides playWhenReady; otherwise playback always
     * starts.
     */
    override fun startPlayer(callAnalytics: Boolean) {
        tvPlayerFragment.setControllerShownOnTouch(true)
        if (tvPlayerFragment.channel?.isOttDvr == false) {
            tvPlayerFragment.player.stop()
        }
        if (callAnalytics) {
            tvPlayerFragment.player.playWhenReady = tvPlayerFragment.mobilePreferencesManager.shouldAutoPlay
        } else {
            tvPlayerFragment.player.playWhenReady = true
        }
    }

    /**
     * Each handled item returns true; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> {
                presenter.favoriteActionClicked(fullscreenModeController.isFullscreen)
                return true
            }
            R.id.action_reminder -> {
                presenter.reminderActionClicked()
                return true
            }
            R.id.action_settings -> {
                presenter.viewState.showSettings()
                return true
            }
            R.id.action_channels_list -> {
                presenter.viewState.showChannelsList()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showPlayerControls() {
        tvPlayerFragment.playerView?.showController(true)
    }

    fun hidePlayerControls() {
        tvPlayerFragment.playerView?.hideController()
    }

    override fun showPlayerProgress() {
        tvPlayerFragment.playerView?.showProgressBar()
    }

    override fun hidePlayerProgress() {
        tvPlayerFragment.playerView?.hideProgressBar()
    }

    override fun showProgress() {
        progressBarLayout.show()
    }

    override fun hideProgress() {
        progressBarLayout.hide()
    }

    override fun showNoDataView() {
        errorView.show()
        epgToolbarContainer.hide()
    }

    override fun hideNoDataView() {
        errorView.hide()
        epgToolbarContainer.show()
    }

    override fun hideLockedViews() {
        lockedChannelContainer.hide()
    }

    /**
     * Releases the child's player; the child fragment itself stays.
     */
    override fun stopPlayer() {
        tvPlayerFragment.player.release()
    }

    /**
     * Pauses through the presenter unless playback has already ended.
     */
    override fun stopPlayerIfNeed() {
        if (tvPlayerFragment.player.playbackState != Player.STATE_ENDED) {
            presenter.pausePlayer()
        }
    }

    /**
     * Checked in order: the settings panel, an open channel list (translationX 0), then
     * fullscreen. false leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        when {
            settingsLayout.isViewVisible -> {
                // Закрываем настроечное меню, если оно открыто
                presenter.showEpgInfoView()
                return true
            }

            channelsListContainer?.translationX == 0f -> {
                presenter.viewState.hideChannelsList()
                return true
            }

            fullscreenModeController.exitFullscreenIfActive() -> {
                // Если открыт фул, то его закрыть
                return true
            }
        }
        return false
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the state has been saved.
     */
    override fun closeNotificationIfNeed() {
        (childFragmentManager.findFragmentByTag(NOTIFICATION_DIALOG_TAG) as? TvNotificationDialogFragment)
                ?.dismissAllowingStateLoss()
    }

    /**
     * Runs the action stored by showEpgNotification; before any notification it does nothing.
     */
    override fun onNotificationClose() {
        notificationAction.invoke()
    }

    /**
     * Reports REWIND to analytics before jumping to the programme start.
     */
    override fun seekToStartEpg() {
        tvPlayerFragment.tvPlayerAnalyticsHelper.onPlaybackStopped(AnalyticVodWatchingStatus.REWIND)
        tvPlayerFragment.player.seekToPosition(0)
    }

    override fun seekToLivePosition() {
        tvPlayerFragment.startPlayback()
    }

    /**
     * Seeks to the elapsed preview time, total minus left seconds. Example: total 300 and left 120
     * give 180 s, i.e. 180000 ms. Without preview data nothing happens.
     */
    override fun seekToLiveDemoPosition() {
        val previewDuration = tvPlayerFragment.channel?.channelPreviewDuration ?: return
        val demoLiveTime = TimeUnit.SECONDS.toMillis((previewDuration.total - previewDuration.left).toLong())
        tvPlayerFragment.player.seekToPosition(demoLiveTime)
    }

    /**
     * Any previous dialog is dismissed first so only one is held; retry calls
     * presenter.playbackError.
     */
    override fun showPlayerError() {
        hidePlayerError()
        val title = getString(R.string.play_error)
        playerErrorDialog = PlayerErrorDialog.newInstance(title)
            .setOnRetryListener { presenter.playbackError() }
            .show(requireFragmentManager())
    }

    override fun getTitle(): CharSequence = ""

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    /**
     * Returns the toolbar of the current mode; requireViewById throws if the id is absent.
     */
    override fun getToolbar(): Toolbar {
        return if (fullscreenModeController.isFullscreen)
            requireView().requireViewById(R.id.fullscreenToolbar)
        else
            requireView().requireViewById(R.id.epgToolbar)
    }

    override fun onSkipPrevious() {
        presenter.selectPreviousEpg()
    }

    override fun startIntent(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.message_choose_title)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        baseActivity.getActivityComponent().plus(EpgModule).injectEpgFragment(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            channel = arguments!!.getSerializable(CHANNEL_KEY) as? Channel
            val arg = arguments!!.getSerializable(EPG_KEY) as? Epg
            if (arg != null) {
                // With EPG_FROM_HISTORY set, the position helper is asked to restore the saved
                // media position.
                epgData = EpgData(arg, null, true)

                if (arguments!!.getBoolean(EPG_FROM_HISTORY, false)) {
                    presenter.playerPositionHelper.onEvent(PlayerPositionHelper.Event.RestoreMediaPosition())
                }
            }
            presenter.applyOnPause(channel, epgData)
            presenter.loadData()

            paletteColors = PaletteColors(
                channel?.posterBgColor?.toIntArgb(lightColorDefault) ?: lightColorDefault,
                darkColorDefault
            )
        }

        // The notification helper follows the fragment lifecycle as an observer, using the session
        // token and this fragment's description adapter.
        playbackNotificationHelper.initialize(requireContext(), mediaSession.sessionToken, MediaDescriptionAdapter())
        lifecycle.addObserver(playbackNotificationHelper)
    }

    override fun showLimitedStreamManagementToast(messageStringId: Int?) {
        messageStringId?.let { showErrorToast(getString(it)) }
    }

    /**
     * VISIBLE enables controls on touch and resets the view; INVISIBLE disables them and clears
     * the view; other states change nothing.
     */
    override fun changePlaybackControlVisibilityState(controlState: PlayerView.PlaybackControlVisibilityState) {
        when (controlState) {
            PlayerView.PlaybackControlVisibilityState.VISIBLE -> {
                tvPlayerFragment.setControllerShownOnTouch(true)
                tvPlayerFragment.resetPlayerView()
            }
            PlayerView.PlaybackControlVisibilityState.INVISIBLE -> {
                tvPlayerFragment.setControllerShownOnTouch(false)
                tvPlayerFragment.clearPlayerView()
            }
            else -> {
            }
        }
    }

    override fun updateChannels(channels: List<Channel>) {
        channelWithEpgsListAdapter.updateChannels(channels)
    }

    /**
     * Retry here sends a report log instead of replaying.
     */
    override fun showPlayerVmxError() {
        hidePlayerError()
        playerErrorDialog = VmxPlayerErrorDialog
            .newInstance()
            .setRetryListener { presenter.onSendReportLogClicked() }
            .showDialog(requireFragmentManager())
    }

    override fun showPlayerArchiveError() {
        hidePlayerError()
        playerErrorDialog = PlayerErrorDialog
            .newInstance(getString(R.string.not_available))
            .setOnRetryListener { presenter.playbackError() }
            .show(requireFragmentManager())
    }

    /**
     * Besides dismissing the dialog, it turns controls on touch back on, which the INVISIBLE
     * control state switches off.
     */
    override fun hidePlayerError() {
        tvPlayerFragment.setControllerShownOnTouch(true)
        playerErrorDialog?.dismissAndClear()
        playerErrorDialog = null
    }

    override fun resetPlayerAfterException() {
        tvPlayerFragment.resetPlayerAfterException()
        tvPlayerFragment.setControllerShownOnTouch(true)
    }

    override fun showLiveViews() {
        showSubTitleWithDrawable(R.string.you_watch_live_in_demo_mode, R.drawable.demo)
        hideLockedViews()
    }

    /**
     * Blocked-channel screen: the placeholder image, no subtitles, and a locked message naming the
     * channel and the first purchase option's service name, empty when there is none, while
     * updateToolbarTitle picks the first collection option.
     */
    override fun showLockedViews(channel: Channel) {
        showPlaceholder()
        hideToolbarSubtitles()

        val channelName = channel.name
        val serviceName = channel.purchaseOptions?.firstOrNull()?.serviceName ?: ""

        requireView().requireViewById<LinearLayout>(R.id.lockedChannelContainer).makeVisible()
        requireView().requireViewById<TextView>(R.id.lockedChannelDescription).setText(
            getString(R.string.channel_available_in_tv_packet, channelName)
        )
        requireView().requireViewById<TextView>(R.id.lockedChannelServiceName).text =
            getString(R.string.quotes_format, serviceName)
    }

    override fun setSecondaryOption(secondaryPurchaseOption: PurchaseOption) {
        updatePurchaseState(PurchaseButtonsHelper.State.NORMAL)
    }

    /**
     * Leaves fullscreen, then opens the buy screen for the channel; a null channel only leaves
     * fullscreen.
     */
    override fun showBuyChannelScreen() {
        leaveFullscreenBeforeOpenNewScreen()
        channel?.let {
            router.navigateToScreenWithData(
                Screens.BUY_CHANNEL,
                BuyChannelFragment.provideArguments(it, fullscreenModeController.isFullscreen)
            )
        }
    }

    /**
     * Same guard as exitFromFullscreen; onStop also calls it when the fragment is removed in
     * fullscreen.
     */
    override fun leaveFullscreenBeforeOpenNewScreen() {
        if (fullscreenModeController.isFullscreen) {
            leaveFullscreenMode()
            fullscreenModeController.exitFullscreen()
        }
    }

    /**
     * Controls are hidden first; the preview image falls back from the programme logo to the
     * channel logo, then to an empty string.
     */
    override fun showPlaceholder() {
        tvPlayerFragment.hideControls()
        val epgLogo: String? = epgData?.epg?.logo ?: channel?.fullLogo
        tvPlayerFragment.setPreviewImage(epgLogo ?: "")
    }

    override fun hidePlaceholder() {
        tvPlayerFragment.view?.findViewById<PlayerView>(R.id.playerView)?.hideVideoPlaceholder()
    }

    override fun onPinCodeValidationFailed() {
        // Without the PIN the programme stays behind the placeholder.
        showPlaceholder()
    }

    /**
     * Playback start removes the placeholder and playback end puts it back.
     */
    override fun onPlaybackStarted() {
        hidePlaceholder()
    }

    override fun onPlaybackEnded() {
        showPlaceholder()
    }

    /**
     * Stores the presenter's started flag; the player click handler reads it through
     * isPlaybackActive.
     */
    override fun onPlaybackStateChanged(isStarted: Boolean) {
        playbackActive = isStarted
    }

    private fun isPlaybackActive() = playbackActive

    override fun showPreviewTimer() {
        // The preview seconds left on the blocked channel.
        val left = presenter.channel?.channelPreviewDuration?.left ?: return
        showInfoToast(getString(R.string.tv_preview_time_left, left))
    }

    override fun showPreviewViews() {
        tvPlayerFragment.playerControlView?.let { TvPlayerFragment.showReplayAndLiveButtons(it) }
    }

    override fun showLoginRequiredNotification() {
        showInfoToast(getString(R.string.tv_login_required))
    }

    /** In fullscreen the purchase button over the player shows and hides with the player controls. */
    private fun setFullscreenHolderVisibility(visibility: Int) {
        if (fullscreenModeController.isFullscreen) fullscreenPurchaseButtonsLayout?.visibility = visibility
    }

    /**
     * The four skip methods set the flag on the child and ask it to redraw the matching button.
     */
    override fun hideSkipNextButton() {
        tvPlayerFragment.showSkipNextButton = false
        tvPlayerFragment.updateSkipNextButton()
    }

    override fun hideSkipPrevButton() {
        tvPlayerFragment.showSkipPrevButton = false
        tvPlayerFragment.updateSkipPreviousButton()
    }

    override fun showSkipNextButton() {
        tvPlayerFragment.showSkipNextButton = true
        tvPlayerFragment.updateSkipNextButton()
    }

    override fun showSkipPrevButton() {
        tvPlayerFragment.showSkipPrevButton = true
        tvPlayerFragment.updateSkipPreviousButton()
    }

    override fun hideLimitedStreamManagement() {
        hideToolbarSubtitles()
    }

    /**
     * Shows the error dialog, pauses with controls disabled and puts the placeholder over the
     * video.
     */
    override fun showPurchaseError() {
        showDialog(R.string.purchase_error_title, R.string.purchase_error_message) { }
        pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
        showPlaceholder()
    }

    /**
     * Opening settings hides the fullscreen toolbar and forces the player controls visible;
     * onBackPressed closes settings first.
     */
    override fun showSettings() {
        requireView().requireViewById<View>(R.id.settingsLayout).makeVisible()
        requireView().requireViewById<ConstraintLayout>(R.id.fullscreenToolbarLayout)?.makeGone()
        tvPlayerFragment.showControls()
    }

    override fun hideSettings() {
        requireView().requireViewById<View>(R.id.settingsLayout).makeGone()
    }

    /**
     * Holds the last channel list slide so onDestroyView can cancel it.
     */
    private var channelsListAnimator: ViewPropertyAnimator? = null

    override fun showErrorOnChannelsList() {
        channelWithEpgsListAdapter.addLoadMoreError()
    }

    override fun showProgressOnChannelsList() {
        channelWithEpgsListAdapter.addLoadMoreProgress()
    }

    /**
     * Slides the container from its parked position to translationX 0 over 400 ms; without the
     * container nothing happens.
     */
    override fun showChannelsList() {
        val channelsListContainer = channelsListContainer ?: return
        fullscreenToolbarLayout?.hide()
        tvPlayerFragment.showControls()

        channelsListContainer.animate()
            .translationX(0f)
            .setDuration(400L)
            .run {
                start()
                channelsListAnimator = this
            }
    }

    /**
     * Slides it right by its own width over 400 ms, so onBackPressed no longer sees translationX
     * 0.
     */
    override fun hideChannelsList() {
        val channelsListContainer = channelsListContainer ?: return
        channelsListContainer.animate()
            .translationX(channelsListContainer.width.toFloat())
            .setDuration(400L)
            .run {
                start()
                channelsListAnimator = this
            }
    }

    override fun onDemoPlayPause() {
        presenter.onApplyUpdatePreviewDuration()
    }

    /**
     * Data is offered only for an unblocked channel that is playing outside fullscreen and
     * unmuted; a null channel also returns null. The helper gets the player, the light colour and
     * isOttDvr.
     */
    override fun getNotificationData(): PlaybackNotificationHelper.NotificationData? {
        val isPlaybackControlsVisible = channel?.isBlocked == false && tvPlayerFragment.player.isPlaying &&
            !tvPlayerFragment.isInFullScreenMode && !tvPlayerFragment.isMuted
        return if (isPlaybackControlsVisible) {
            PlaybackNotificationHelper.NotificationData(
                tvPlayerFragment.player, paletteColors.lightColor, channel?.isOttDvr ?: false
            )
        } else null
    }

    /**
     * Clears playWhenReady when the keyguard is not locked; a locked keyguard leaves playback
     * unchanged.
     */
    override fun onUserPresent() {
        if (!(requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked) tvPlayerFragment.player.playWhenReady = false
    }

    /**
     * Near the live edge counts as live; onCreateOptionsMenu then hides the reminder.
     */
    override fun isLiveStream(): Boolean {
        return tvPlayerFragment.isNearLiveEdge
    }

    override fun updateVolumeViews(volume: Float) {
        tvPlayerFragment.updateControls()
    }

    /**
     * After a purchase: leaves fullscreen, stores the new channel, redoes the purchase buttons and
     * rebinds the card, as row 0 on phones or the tablet holder when epgData is known.
     */
    override fun updateViewsAfterPurchase(channel: Channel) {
        exitFromFullscreen()
        this.channel = channel
        setupPurchaseButtonsLayout(channel)

        if (epgInfoViewHolder == null) {
            epgListAdapter.items[0] = epgListAdapter.items[0].copy(channel = channel)
            epgListAdapter.notifyItemChanged(0)
        } else {
            val epgData = epgData ?: return
            epgInfoViewHolder?.bind(EpgInfo(epgData, channel, true, paletteColors.lightColor, paletteColors.darkColor, getContrastColor()))
        }
    }

    /**
     * The fullscreen state is saved after the superclass, so onCreateView can restore it.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        fullscreenModeController.saveState(bundle)
    }

    /**
     * The live caption is updated only when it differs from isNearLiveEdge; the progress goes to
     * the time bar as a Long.
     */
    override fun updateLiveProgress(progress: Int) {
        val progressLong = progress.toLong()
        val isNearLiveEdge = tvPlayerFragment.isNearLiveEdge
        if (tvPlayerFragment.isLiveCaptionVisible != isNearLiveEdge) {
            tvPlayerFragment.updateLiveCaption(isNearLiveEdge)
        }
        tvPlayerFragment.timeBar?.setPosition(progressLong)
    }

    /**
     * A system volume of 0 mutes the player; any other level unmutes it.
     */
    override fun onVolumeChanged(volume: Int) {
        if (volume == 0)
            tvPlayerFragment.mute()
        else tvPlayerFragment.unmute()
    }

    /**
     * Undoes the view-bound work of onCreateView, onViewCreated and onPlayerLifeCycle before the
     * view goes. The app bar background alpha returns to 255 because updateToolbarAlpha may have
     * set it to 0.
     */
    override fun onDestroyView() {
        layoutAnimator?.cancel()
        channelsListAnimator?.cancel()
        animators.forEach { it.cancel() }
        animators.clear()

        view?.viewTreeObserver?.removeOnGlobalLayoutListener(tabletViewsLayoutListener)
        epgAppBarLayout.background.alpha = 255
        epgAppBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        playerErrorDialog?.clearOnRetryListener()
        tvPlayerFragment.player.removeVolumeChangeListener(this)
        tvPlayerFragment.demoPlayPauseListener = null
        slidingLayout?.removePanelSlideListener(slideListener)
        super.onDestroyView()
    }

    /**
     * Channels whose isOttDvr is false restart playback first; the flag goes to both the player
     * and the child's resume flag, and the method returns true.
     */
    override fun onPlayWhenReadyChanged(needToStartPlayingAfterResume: Boolean): Boolean {
        if (channel?.isOttDvr == false) {
            tvPlayerFragment.startPlayback()
        }
        tvPlayerFragment.player.playWhenReady = needToStartPlayingAfterResume
        tvPlayerFragment.needToStartPlayingAfterResume = needToStartPlayingAfterResume
        return true
    }

    /**
     * The panel follows the orientation, collapsed in portrait and expanded otherwise, and is
     * always collapsed in fullscreen.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        if (!fullscreenModeController.isFullscreen) {
            slidingLayout?.panelState =
                if (uiCalculator.uiData.isPortrait)
                    SlidingUpPanelLayout.PanelState.COLLAPSED
                else SlidingUpPanelLayout.PanelState.EXPANDED
        } else slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    /**
     * Routes media session transport commands to the presenter; stop passes whether the fragment
     * is outside fullscreen.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        override fun onPlay() {
            presenter.onPlay()
        }

        override fun onSkipToPrevious() {
            presenter.selectPreviousEpg()
        }

        override fun onStop() {
            presenter.stopPlayer(!fullscreenModeController.isFullscreen)
        }

        override fun onPause() {
            presenter.pausePlayer()
        }
    }

    /**
     * Supplies the playback notification's content: no content intent, the channel logo as
     * artwork, the channel name as title and the programme name as text.
     */
    inner class MediaDescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return null
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            return context?.let { playbackNotificationHelper.loadArtwork(it, channel?.fullLogo, callback) }
        }

        override fun getCurrentContentTitle(player: Player): String {
            return channel?.name ?: ""
        }

        override fun getCurrentContentText(player: Player): String? {
            return epgData?.epg?.name
        }
    }

    companion object {
        const val EPG_KEY = "EPG"
        const val EPG_FROM_HISTORY = "EPG_FROM_HISTORY"
        const val CHANNEL_KEY = "CHANNEL"
        private const val FULLSCREEN_TOOLBAR_LOGO_ANIMATION_DURATION = 5000L
        private const val NOTIFICATION_DIALOG_TAG = "javaClass"

        @JvmStatic
        fun createChannelArguments(channel: Channel): Bundle {
            return bundleOf(CHANNEL_KEY to channel)
        }

        /**
         * Shortcut for createEpgArguments(epg, false).
         */
        @JvmStatic
        fun createEpgArguments(epg: Epg): Bundle {
            return createEpgArguments(epg, false)
        }

        @JvmStatic
        fun createEpgArguments(epg: Epg, epgFromHistory: Boolean): Bundle {
            return bundleOf(EPG_KEY to epg, EPG_FROM_HISTORY to epgFromHistory)
        }

        /**
         * onCreate reads these arguments only on first creation.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
