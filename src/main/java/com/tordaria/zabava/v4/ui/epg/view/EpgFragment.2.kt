package com.tordaria.zabava.v4.ui.epg.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evernote.android.state.State
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.utils.MuteState
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate.EpgInfoViewHolder
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.epg.view.data.EpgInfo
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_epg.*
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.ext.view.isInside
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeInvisible
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.utils.IConfigProvider

class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions, IVolumeChangeListener, PlayerFragmentLifeCycleListener, TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView, PlaybackNotificationHelper.Callback, TvPlayerFragment.DemoPlayPauseButtonListener, NotificationDialogFragment.Target, OnAudioVolumeChangedListener {

    companion object {
        private const val FULLSCREEN_TOOLBAR_LOGO_ANIMATION_DURATION = 5000L
    }

    @Inject
    lateinit var epgListAdapter: EpgListAdapter

    @Inject
    lateinit var mediaSession: MediaSessionCompat

    @Inject
    lateinit var fullscreenModeController: BaseFullscreenModeController

    @Inject
    lateinit var configProvider: IConfigProvider

    private lateinit var tvPlayerFragment: TvPlayerFragment

    private var layoutAnimator: ViewPropertyAnimator? = null

    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null

    @State
    var channel: Channel? = null

    @State
    var epgData: EpgData? = null

    @Inject
    lateinit var uiCalculator: UiCalculator

    @Inject
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper

    @State
    lateinit var paletteColors: PaletteColors

    /**
     * Falls back to 0 when no context is attached; lazy keeps the first value, including that 0.
     */
    private val expandedToolbarHeight by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.multi_epg_toolbar_expanded_height)
                ?: 0
    }

    private val collapsedToolbarHeight by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.toolbar_height) ?: 0
    }

    private var channelListPosition: Int = 0

    @Inject
    lateinit var playbackNotificationHelper: PlaybackNotificationHelper

    // Translation of the channel logo while the player is shown in the small video view
    private val channelLogoCollapsedTranslationY = -100f

    /**
     * Lazy, so the logo view must exist at first use.
     */
    private val channelLogoAnimator by lazy {
        cardView_channelLogo.animate()
    }

    // Moves the player between the main and the small video view depending on the scroll offset
    private fun movePlayerView(offset: Int, scrollRange: Int) {
        // Collapsed only when the offset equals the scroll range exactly; any smaller offset
        // counts as expanded.
        val isCollapsed = offset == scrollRange
        // The isInside check stops the container being moved again on every scroll callback. It is
        // removed from its old parent first, since an Android view can have only one parent.
        if (isCollapsed && !tvPlayerFragment.view.isInside(smallVideoView)) {
            videoView?.removeView(playerViewContainer)
            smallVideoView?.addView(playerViewContainer)
            smallVideoView?.setBackgroundColor(Color.BLACK)
            tvPlayerFragment.setPlayerControlsEnabled(false)
            // Compared first so repeated scroll events do not restart the logo animation.
            if (cardView_channelLogo.translationY != channelLogoCollapsedTranslationY) {
                channelLogoAnimator.cancel()
                channelLogoAnimator.translationY(channelLogoCollapsedTranslationY).start()
            }
            return
        }
        if (!isCollapsed && !tvPlayerFragment.view.isInside(videoView)) {
            smallVideoView?.removeView(playerViewContainer)
            smallVideoView?.setBackgroundColor(Color.TRANSPARENT)
            videoView?.addView(playerViewContainer)
            // Controls are enabled in the main view only when the channel can play the current
            // EPG.
            tvPlayerFragment.setPlayerControlsEnabled(isChannelPlayable())
            // The logo returns only past half the range; with a range of 300, offset 151 animates
            // it back, while 100 leaves it where it is.
            if (offset > scrollRange / 2) {
                channelLogoAnimator.cancel()
                channelLogoAnimator.translationY(0f).start()
            }
        }
    }

    private fun updateEpgInfoVisibility(offset: Int) {
        // The EPG info row is shown only when fully expanded (offset 0).
        getEpgInfoViewHolder()?.itemView?.visibility = if (offset == 0) View.VISIBLE else View.INVISIBLE
    }

    private fun updateToolbarTitle() {
        channel?.let {
            if (it.isBlocked) {
                when {
                    // With no purchase options the title is left unchanged.
                    it.purchaseOptions == null -> return
                    it.purchaseOptions.isNullOrEmpty() -> return
                    else -> {
                        // first() depends on the non-empty check above.
                        val serviceName = it.purchaseOptions!!.first().serviceName
                        val title = getString(R.string.channel_available_in_tv_packet_full, it.name, serviceName)
                        val titleSpan: Spanned = Html.fromHtml(title)
                        fullscreenToolbarTitle?.text = titleSpan
                    }
                }
            } else {
                // An unblocked channel shows the EPG name, or an empty title when there is none.
                fullscreenToolbarTitle?.text = epgData?.epg?.name ?: ""

            }
        }
    }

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

    private fun exitFullscreenMode() {
        val playerFragment = tvPlayerFragment
        playerFragment.setFullscreenMode(false)
        playerFragment.playerControlView?.setThumbDescriptionEnabled(false)
        // Only the default mute state is changed on leaving fullscreen, so a mute state chosen by
        // the user is kept.
        if (playerFragment.muteState == MuteState.DEFAULT) {
            playerFragment.mute(false)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        showSystemUi()
    }

    private fun enterFullscreenMode() {
        val playerFragment = tvPlayerFragment
        playerFragment.setFullscreenMode(true)
        playerFragment.playerControlView?.setThumbDescriptionEnabled(true)
        // Fullscreen unmutes only from the default mute state; leaving fullscreen mutes it again.
        if (playerFragment.muteState == MuteState.DEFAULT) {
            playerFragment.unmute(withAnimation = false)
        }
        requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        hideSystemUi()
    }

    private fun applyFullscreenLayout() {
        animateAlpha(0f, toolbarGradientView)
        // The toolbar layout is made visible below and hidden by the end action once the 5000 ms
        // animation ends.
        layoutAnimator = fullscreenToolbarLayout?.animate()?.apply {
            duration = FULLSCREEN_TOOLBAR_LOGO_ANIMATION_DURATION
            withEndAction {
                fullscreenToolbarLayout?.makeGone()
            }
        }
        layoutAnimator?.start()


        fullscreenToolbarLayout?.makeVisible()
        exo_fullscreen?.isSelected = true
        setVerticalScrollEnabled(true)
        slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        // The toolbar layout is shown only in portrait.
        if (!uiCalculator.uiData.isLandscape())
            showToolbarLayout()
        videoContainer.setSize(Point(-1, -1))
        setVerticalScrollEnabled(false)
        enterFullscreenMode()
        updatePlayerControlsPosition()
        // On tablets the toolbar is rebuilt and the options menu invalidated so the menu matches
        // fullscreen mode.
        if (isTablet()) {
            setupToolbar()
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun showToolbarLayout() {
        epgAppBarLayout.makeInvisible()
        animateAlpha(0f, epgAppBarLayout)
        exo_fullscreen?.isSelected = true
        epgList.b(0)
        slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        if (!isTablet()) {
            fullscreenToolbarChannelImage?.makeGone()
            toolbarGradientView.makeGone()
        }
        setVerticalScrollEnabled(false)
        videoContainer.setSize(Point(-1, -1))
    }

    /**
     * Unblocked channel: playable for the current EPG, or a past one when it has OTT DVR. Blocked
     * channel: playable only for the current EPG.
     */
    private fun isChannelPlayable(): Boolean {
        // A missing channel or EPG means not playable.
        val channelValue = channel ?: return false
        val epgValue = epgData?.epg ?: return false

        val epgIsPast = epgValue.isPastEpg
        val epgIsCurrent = epgValue.isCurrentEpg

        val isCorrectPastEpg = !channelValue.isBlocked && (epgIsCurrent || (epgIsPast && channelValue.isOttDvr))
        val isNotCorrectCurrentEpg = channelValue.isBlocked && epgIsCurrent

        return isCorrectPastEpg || isNotCorrectCurrentEpg
    }

    private var epgInfoViewHolder: EpgInfoViewHolder? = null

    private fun getEpgInfoViewHolder(): EpgInfoViewHolder? {
        // The cached holder is used first; otherwise position 0 is used only if it is an
        // EpgInfoViewHolder, else null.
        return epgInfoViewHolder ?: epgList.f(0) as? EpgInfoViewHolder
    }

    private fun updatePurchaseState(state: PurchaseButtonsHelper.State) {
        purchaseButtonsLayout?.let {
            purchaseButtonsHelper.updateButtonsState(it, state)
        }

        // A live holder is rebound directly; otherwise the first adapter item is updated and it
        // picks up the state when bound.
        if (epgInfoViewHolder != null) {
            // Without EPG data or a channel the holder is not rebound, though the purchase buttons
            // above are already updated.
            val currentEpg = this.epgData ?: return
            val currentChannel = this.channel ?: return
            epgInfoViewHolder?.bind(EpgInfo(currentEpg, currentChannel, true, paletteColors.lightColor, paletteColors.darkColor, getContrastColor(), state))
        } else {
            val list = epgListAdapter.items
            // With an empty list there is no info item to update.
            if (list.isNotEmpty()) {
                val item = list[0]
                // The item is replaced by a copy, so only its purchase state changes.
                list[0] = item.copy(purchaseButtonsState = state)
                epgListAdapter.c(0)
            }

        }
    }
}
