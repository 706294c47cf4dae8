package com.tordaria.zabava.v4.ui.epg.view

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.evernote.android.state.State
import com.tordaria.zabava.utils.PaletteColors
import com.tordaria.zabava.utils.PlayerPositionHelper
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.buychannel.view.BuyChannelFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.PlayerErrorDialog
import com.tordaria.zabava.v4.ui.widget.VmxPlayerErrorDialog
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.di.epg.EpgModule
import ru.rt.video.app.ext.app.showErrorWithTitle
import ru.rt.video.app.ext.lang.toIntArgb
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.makeGone
import ru.rt.video.app.ext.view.makeVisible
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgData
import ru.rt.video.app.networkdata.data.PurchaseOption

// EPG screen with the TV player, channel list and purchase / locked channel views.
class EpgFragment : BaseMvpFragment(),
    PlayerView.IPlayerSkipControlsActions,
    IVolumeChangeListener,
    PlayerFragmentLifeCycleListener,
    TabletFullscreenModeController.TabletFullscreenCustomAction,
    IEpgView,
    PlaybackNotificationHelper.Callback,
    TvPlayerFragment.DemoPlayPauseButtonListener,
    NotificationDialogFragment.Target,
    OnAudioVolumeChangedListener {

    companion object {
        const val CHANNEL_ARG = "CHANNEL"
        private const val EPG_ARG = "EPG"
        private const val EPG_FROM_HISTORY = "EPG_FROM_HISTORY"

        /**
         * Shorthand for an EPG not opened from history.
         */
        fun createEpgArguments(epg: Epg): Bundle {
            return createEpgArguments(epg, false)
        }

        fun createEpgArguments(epg: Epg, epgFromHistory: Boolean): Bundle {
            return bundleOf(EPG_ARG to epg, EPG_FROM_HISTORY to epgFromHistory)
        }

        fun createChannelArguments(channel: Channel): Bundle {
            return bundleOf(CHANNEL_ARG to channel)
        }

        fun newInstance(bundle: Bundle): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var epgListAdapter: EpgListAdapter

    lateinit var presenter: EpgPresenter

    lateinit var channelWithEpgsListAdapter: ChannelWithEpgsListAdapter

    lateinit var epgListAdapterForLandscapeTablet: EpgListAdapter

    @State
    var channel: Channel? = null

    @State
    var epgData: EpgData? = null

    private var playerSettingsManager: PlayerSettingsManager? = null

    private var playerErrorDialog: PlayerErrorDialog? = null

    @State
    var paletteColors: PaletteColors? = null

    private lateinit var tvPlayerFragment: TvPlayerFragment
    lateinit var mediaSession: MediaSessionCompat
    private val playbackNotificationHelper = PlaybackNotificationHelper()

    lateinit var fullscreenModeController: BaseFullscreenModeController

    override fun getTitle(): CharSequence = ""

    override fun getFragmentType(): FragmentType = FragmentType.NO_MENU_FRAGMENT

    /**
     * fullscreenModeController must be initialised before the toolbar is requested. Each mode has
     * its own toolbar view.
     */
    override fun getToolbar(): Toolbar {
        return if (fullscreenModeController.isFullscreen)
            requireView().findViewById(R.id.fullscreenToolbar)
        else
            requireView().findViewById(R.id.epgToolbar)
    }

    override fun onSkipPrevious() {
        presenter.selectPreviousEpg()
    }

    override fun showIntentChooser(intent: Intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.message_choose_title)))
    }

    /**
     * Injection runs before super.onCreate so that presenter and mediaSession are set before the
     * base class and the code below use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        baseActivity.activityComponent.plus(EpgModule()).inject(this)
        super.onCreate(savedInstanceState)
        // Arguments are read and the presenter is seeded only on first creation. A recreated
        // fragment skips this block and keeps its @State fields.
        if (savedInstanceState == null) {
            channel = arguments!!.getSerializable(CHANNEL_ARG) as? Channel
            val arg = arguments!!.getSerializable(EPG_ARG) as? Epg
            if (arg != null) {
                // Either argument may be missing. With no Epg argument, epgData stays null and the
                // presenter gets only the channel (or nulls).
                epgData = EpgData(arg, null, true)

                // Only an EPG opened from history asks for the saved playback position to be
                // restored. The flag defaults to false when absent.
                if (arguments!!.getBoolean(EPG_FROM_HISTORY, false)) {
                    presenter.playerPositionHelper.onEvent(PlayerPositionHelper.Event.RestoreMediaPosition())
                }
            }
            presenter.setChannelAndEpgData(channel, epgData)
            presenter.reloadEpgData()

            // Uses the channel poster colour, falling back to the default primary colour when
            // there is no channel or no poster colour.
            paletteColors = PaletteColors(
                channel?.posterBgColor?.toIntArgb(getDefaultPrimaryColor()) ?: getDefaultPrimaryColor(),
                getDefaultBackgroundColor()
            )
        }

        // This runs on every onCreate, including recreation, because the notification helper is
        // not part of saved state.
        playbackNotificationHelper.initialize(requireContext(), mediaSession.sessionToken, MediaDescriptionAdapter())
        lifecycle.addObserver(playbackNotificationHelper)
    }

    override fun onLimitedStreamManagementToastAsked(messageStringId: Int?) {
        // A null message id shows nothing.
        messageStringId?.let { showError(getString(it)) }
    }

    override fun changePlaybackControlVisibilityState(controlState: PlayerView.PlaybackControlVisibilityState) {
        // Only VISIBLE and INVISIBLE change the player. Any other state is ignored.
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

    override fun showPlayerVmxError() {
        // Any open error dialog is dismissed first, so only one is referenced in playerErrorDialog
        // at a time.
        hidePlayerError()
        playerErrorDialog = VmxPlayerErrorDialog
            .newInstance()
            .setRetryListener { presenter.onSendReportLogClicked() }
            .showDialog(requireFragmentManager()) as PlayerErrorDialog
    }

    override fun showPlayerArchiveError() {
        hidePlayerError()
        playerErrorDialog = PlayerErrorDialog
            .newInstance(getString(R.string.not_available))
            .setOnRetryListener { presenter.handlePlaybackError() }
            .show(requireFragmentManager())
    }

    override fun hidePlayerError() {
        // Touch-to-show controls are re-enabled whenever the error is cleared, undoing the
        // INVISIBLE state.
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
     * Does nothing outside fullscreen. The fragment's own fullscreen views are restored before the
     * controller leaves fullscreen.
     */
    override fun exitFullscreenMode() {
        if (fullscreenModeController.isFullscreen) {
            leaveFullscreenMode()
            fullscreenModeController.exitFullscreen()
        }
    }

    override fun showLockedViews(channel: Channel) {
        showPlaceholder()
        hideToolbarSubtitles()

        val channelName = channel.name
        // Only the first purchase option is shown. The name is an empty string when there are no
        // options.
        val serviceName = channel.purchaseOptions?.firstOrNull()?.serviceName ?: ""

        requireView().findViewById<LinearLayout>(R.id.lockedChannelContainer).makeVisible()
        requireView().findViewById<TextView>(R.id.lockedChannelDescription).setText(
            getString(R.string.channel_available_in_tv_packet, channelName)
        )
        requireView().findViewById<TextView>(R.id.lockedChannelServiceName).text =
            getString(R.string.quotes_format, serviceName)
    }

    override fun setSecondaryOption(secondaryPurchaseOption: PurchaseOption?) {
        // The given option is not used here. The buttons are only reset to the normal state.
        setPurchaseButtonsState(PurchaseButtonsHelper.State.NORMAL)
    }

    override fun showBuyChannelScreen() {
        leaveFullscreenBeforeOpenNewScreen()
        // Nothing is opened when no channel is set.
        channel?.let {
            router.navigateTo(
                Screens.BUY_CHANNEL,
                BuyChannelFragment.createArguments(it, fullscreenModeController.isFullscreen)
            )
        }
    }

    override fun leaveFullscreenBeforeOpenNewScreen() {
        if (fullscreenModeController.isFullscreen) {
            leaveFullscreenMode()
            fullscreenModeController.exitFullscreen()
        }
    }

    override fun showPlaceholder() {
        tvPlayerFragment.hideControls()
        // The programme logo takes precedence over the channel logo. An empty string is passed
        // when neither exists.
        val epgLogo: String? = epgData?.epg?.logo ?: channel?.fullLogo
        tvPlayerFragment.setPreviewImage(epgLogo ?: "")
    }

    override fun hidePlaceholder() {
        // Does nothing if the player fragment has no view yet.
        tvPlayerFragment.view?.findViewById<PlayerView>(R.id.playerView)?.hideVideoPlaceholder()
    }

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

    override fun showPurchaseError() {
        showErrorWithTitle(R.string.purchase_error_title, R.string.purchase_error_message) { }
        // The player is paused with controls hidden, then the placeholder image replaces the
        // video.
        pausePlayer(PlayerView.PlaybackControlVisibilityState.INVISIBLE)
        showPlaceholder()
    }

    override fun showSettings() {
        requireView().findViewById<View>(R.id.settingsLayout).makeVisible()
        // The safe call covers layouts without a fullscreen toolbar, where findViewById returns
        // null.
        requireView().findViewById<ConstraintLayout>(R.id.fullscreenToolbarLayout)?.makeGone()
        tvPlayerFragment.showControls()
    }

    override fun hideSettings() {
        requireView().findViewById<View>(R.id.settingsLayout).makeGone()
    }

}
