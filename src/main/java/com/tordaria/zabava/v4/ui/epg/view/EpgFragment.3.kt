package com.tordaria.zabava.v4.ui.epg.view

import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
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
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.LinearLayoutManagerWithAbilityToDisableVerticalScroll
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.io.Serializable
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.setSize
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.utils.IConfigProvider

class EpgFragment : BaseMvpFragment(), IEpgView, PlayerView.IPlayerSkipControlsActions,
    IVolumeChangeListener, PlayerFragmentLifeCycleListener,
    TabletFullscreenModeController.TabletFullscreenCustomAction,
    PlaybackNotificationHelper.Callback, TvPlayerFragment.DemoPlayPauseButtonListener, NotificationDialogFragment.Target,
    OnAudioVolumeChangedListener {
    private var animators: MutableList<ViewPropertyAnimator?>? = null
    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null
    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null
    private var purchaseButtonsLayout2: PurchaseButtonsLayout? = null
    lateinit var epgListAdapter: EpgListAdapter
    lateinit var configProvider: IConfigProvider
    private lateinit var linearLayoutManager: LinearLayoutManagerWithAbilityToDisableVerticalScroll
    private lateinit var stickyHeaderDecoration: StickyHeaderDecoration
    lateinit var purchaseButtonsHelper: PurchaseButtonsHelper
    private lateinit var tvPlayerFragment: TvPlayerFragment
    private lateinit var playerSettingsManager: PlayerSettingsManager
    lateinit var fullscreenModeController: BaseFullscreenModeController
    lateinit var uiEventsHandler: UiEventsHandler
    lateinit var uiCalculator: UiCalculator
    lateinit var presenter: EpgPresenter
    /**
     * Kept across state save and restore, so colours survive recreation without being recomputed.
     */
    @State
    lateinit var paletteColors: PaletteColors
    private var layoutAnimator: ViewPropertyAnimator? = null
    private var channelListPosition: Int = 0
    private val minTopOffset: Int by lazy { resources.getDimensionPixelSize(R.dimen.epg_first_channel_offset) }
    private val defaultColor: Int by lazy { resources!!.getColor(R.color.tv_accent) }
    private val sideWidth: Int by lazy { resources!!.getDimensionPixelSize(R.dimen.tablet_epg_side_width) }
    private val expandedOffset: Int by lazy { resources!!.getDimensionPixelSize(R.dimen.expanded_anchor_point) }
    private val collapsedOffset: Int by lazy { resources!!.getDimensionPixelSize(R.dimen.collapsed_anchor_point) }
    /**
     * Restores the non-fullscreen chrome. The app bar is shown only in the fade's end callback,
     * after it is back at full alpha.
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
        // Runs after leaving fullscreen, because updatePlayerControlsPosition pins the controls to
        // y = 0 while isFullscreen is still true.
        this.updatePlayerControlsPosition()
        if (isTabletMode()) {
            updateToolbarStateForTablet()
            // Rebuilds the options menu so the tablet toolbar items match the non-fullscreen
            // state.
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun updatePlayerControlsPosition() {
        val playerView = this.tvPlayerFragment.playerView ?: return
        view ?: return
        // Only tablet portrait moves the big controls; other layouts keep their own position.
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
        // Lifts the controls by a quarter of the info container, e.g. a measured height of 400 px
        // gives y = -100.
        val top = -(infoContainer.measuredHeight / 4.0f)

        bigControls!!.y = top
    }

    private fun applyPaletteColors() {
        val seekColor = getContrastColor()
        epgListAdapter.updateEpgTimes(paletteColors.lightColor, paletteColors.darkColor, seekColor,
            ColorUtils.blendARGB(paletteColors.darkColor, Color.BLACK, 0.3f))
        // The sticky header decoration keeps cached header views, so it must be cleared or headers
        // keep the old colours.
        stickyHeaderDecoration.clearHeaderCache()
        epgInfoViewHolder?.setColors(paletteColors.lightColor, paletteColors.darkColor, seekColor)
        view?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.setBackgroundColor(paletteColors.darkColor)
        view?.findViewById<View>(R.id.toolbarContainer)?.setBackgroundColor(paletteColors.lightColor)
    }

    // Dark palettes get a lightened variant of their own colour, others the default accent.
    private fun getContrastColor(): Int {
        val darkness = ColorUtils.calculateLuminance(paletteColors.lightColor).toFloat()
        // Example: luminance 0.1 blends with ratio 0.18, i.e. 82% white and 18% of the light
        // colour.
        return if (darkness < 0.2f) {
            ColorUtils.blendARGB(Color.WHITE, paletteColors.lightColor, darkness + 0.08f)
        } else defaultColor
    }

    private fun hideToolbarSubtitles() {
        view?.findViewById<View>(R.id.fullscreenToolbarSubtitle)?.hide()
        view?.findViewById<View>(R.id.toolbarSubtitle)?.hide()
    }

    // Fades the toolbar background in while the list scrolls between the collapsed and expanded heights.
    private fun updateToolbarAlpha(scrollY: Int) {
        val toolbarHeight = getExpandedToolbarHeight()
        val height =
            toolbarHeight - view?.findViewById<View>(R.id.epgToolbarContainer)!!.height - getCollapsedToolbarHeight()
        val delta = scrollY - getCollapsedToolbarHeight()
        val alpha: Int
        when {
            // Example: height 200 and delta 100 give 100 * 255 / 200 = 127 after integer division.
            1 <= delta && height >= delta -> alpha = delta * 255 / height
            delta < height -> alpha = 0
            else -> alpha = 255
        }
        // channelListPosition holds the last applied alpha (0..255), so views are touched only
        // when it changes.
        if (channelListPosition != alpha) {
            channelListPosition = alpha
            if (alpha == 0) {
                var gradientAlpha = 1.0f
                // In fullscreen the gradient stays hidden even with a transparent toolbar.
                if (fullscreenModeController.isFullscreen) {
                    gradientAlpha = 0.0f
                }
                view?.findViewById<View>(R.id.toolbarGradientView)!!.alpha = gradientAlpha
                view?.findViewById<View>(R.id.toolbarContainer)?.alpha = 0.0f
                view?.findViewById<AppBarLayout>(R.id.epgAppBarLayout)!!.background.alpha = alpha
            } else {
                val ratio = alpha / 255.0f
                // The gradient fades out as the toolbar fades in, so their alphas always sum to 1.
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

    private fun setupPurchaseButtonsLayout(channel: Channel) {
        fun setupPurchaseButtonsLayout(layout: View?) {
            if (layout == null)
                return
            val purchaseOptions = channel.purchaseOptions
            // Buttons show only for a blocked channel that has purchase options.
            if (purchaseOptions != null && channel.isBlocked) {
                purchaseButtonsHelper.bindPurchaseState(layout, channel as Serializable, purchaseOptions)
                val padding = if (isTabletMode()) 0
                else purchaseButtonsHelper.getBuyButtonHeight(layout)
                view?.findViewById<RecyclerView>(R.id.epgList)!!.setPadding(0, 0, 0, padding)
                layout.show()
            } else {
                view?.findViewById<RecyclerView>(R.id.epgList)!!.setPadding(0, 0, 0, 0)
                layout.hide()
            }
        }
        // Both layouts write the same list padding, so the value set by the purchaseButtonsLayout2
        // call is the one that remains.
        setupPurchaseButtonsLayout(purchaseButtonsLayout)
        setupPurchaseButtonsLayout(purchaseButtonsLayout2)
    }

    /**
     * Locks both the list scroll and the sliding panel drag together.
     */
    private fun setVerticalScrollEnabled(scrollEnabled: Boolean) {
        linearLayoutManager.scrollVerticallyEnabled = scrollEnabled
        view?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.isEnabled = scrollEnabled
    }
    private fun updateTabletLayoutForPanel() {
        val viewHolder = getEpgInfoViewHolder() ?: return
        val isExpanded = view?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)?.panelState ==
            SlidingUpPanelLayout.PanelState.EXPANDED
        // The value is 1 when expanded and 0 otherwise. It selects between the two offsets and
        // sets the content alpha.
        val yPosition = if (isExpanded) 1 else 0
        view?.findViewById<LinearLayout>(R.id.tabletEpgListContainer)!!.translationX =
            if (isExpanded) 0F else -sideWidth.toFloat()
        // Reduces to expandedOffset when expanded and collapsedOffset when collapsed.
        val tabletPlaybackJumpNumber = ((expandedOffset - collapsedOffset) * yPosition) + collapsedOffset
        viewHolder.setContentAlpha(yPosition)
        viewHolder.setPlayerLeftMargin(tabletPlaybackJumpNumber)
        if (isExpanded) {
            val majorWidth = sideWidth
            val info = IntArray(2)

            val briefInfoBackground = viewHolder.briefInfoBackground
            if (briefInfoBackground != null) {
                briefInfoBackground.getLocationInWindow(info)

                // The video is sized down to the bottom of the brief info background in window
                // coordinates, and across the screen width left of sideWidth.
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

    override fun onPlayerLifeCycle() {
        // Reapplies the layout for the current fullscreen state whenever the player lifecycle
        // event arrives.
        if (fullscreenModeController.isFullscreen) {
            applyFullscreenLayout()
        } else {
            onFullscreenModeLeave()
        }
        // Registers this fragment for volume changes and for demo play/pause events from the
        // player fragment.
        tvPlayerFragment.player.addVolumeChangeListener(this)
        tvPlayerFragment.demoPlayPauseListener = this
    }
}
