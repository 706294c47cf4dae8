package com.tordaria.zabava.v4.ui.epg.view

import android.os.Bundle
import android.view.MenuItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.exoplayer2.Player
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController
import com.tordaria.zabava.v4.ui.common.fullscreen.TabletFullscreenModeController
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgInfoAdapterDelegate
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter
import com.tordaria.zabava.v4.ui.player.view.PlaybackNotificationHelper
import com.tordaria.zabava.v4.ui.player.view.TvPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.reminders.notification.TvNotificationDialogFragment
import com.tordaria.zabava.v4.ui.widget.PlayerErrorDialog
import com.tordaria.zabava.v4.utils.audiovolume.OnAudioVolumeChangedListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_epg.*
import kotlinx.android.synthetic.main.fragment_tv_player.playerView
import ru.rt.video.app.analytic.events.AnalyticVodWatchingStatus
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.widget.PurchaseButtonsLayout
import ru.rt.video.app.domain.api.raiting.RatingService
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.isVisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.MediaPosition
import ru.rt.video.app.networkdata.data.PurchaseOption

class EpgFragment : BaseMvpFragment(), PlayerView.IPlayerSkipControlsActions,
        IVolumeChangeListener, PlayerFragmentLifeCycleListener,
        TabletFullscreenModeController.TabletFullscreenCustomAction, IEpgView, PlaybackNotificationHelper.Callback,
        TvPlayerFragment.DemoPlayPauseButtonListener, NotificationDialogFragment.Target,
        OnAudioVolumeChangedListener {
    companion object {
        /**
         * The same tag is used to show the dialog and to find it in closeNotificationIfNeed, so
         * both must stay equal.
         */
        private const val NOTIFICATION_DIALOG_TAG = "javaClass"

        fun createArguments(channel: Channel): Bundle {
            return bundleOf("CHANNEL" to channel)
        }

        @JvmOverloads
        fun createArguments(epg: Epg, isFromHistory: Boolean = false): Bundle {
            return bundleOf("EPG" to epg, "EPG_FROM_HISTORY" to isFromHistory)
        }

        fun newInstance(bundle: Bundle): EpgFragment {
            val fragment = EpgFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: EpgPresenter

    /**
     * onEpgChanged keeps this adapter and the landscape-tablet one updated separately.
     */
    @Inject lateinit var epgListAdapter: EpgListAdapter
    @Inject lateinit var epgListAdapterForLandscapeTablet: EpgListAdapter
    @Inject lateinit var fullscreenModeController: BaseFullscreenModeController
    @Inject lateinit var ratingService: RatingService

    @Inject lateinit var uiCalculator: UiCalculator
    @Inject lateinit var purchaseButtonsHelper: PurchaseButtonsHelper
    private var epgInfoViewHolder: EpgInfoAdapterDelegate.EpgInfoViewHolder? = null
    private var purchaseButtonsLayout: PurchaseButtonsLayout? = null
    private var playerErrorDialog: PlayerErrorDialog? = null
    private lateinit var tvPlayerFragment: TvPlayerFragment

    private var notificationAction: () -> Unit = {}

    override fun onEpgChanged(epg: Epg) {
        // An empty list has no rows to refresh. The guard also keeps items[0] from throwing.
        if (epgListAdapter.itemCount == 0) return
        // Index 0 is refreshed whenever its EPG id matches, even if it is the details entry that
        // the search below skips.
        if (epgListAdapter.items[0].epgData.epg.id == epg.id) {
            epgListAdapter.notifyItemChanged(0)
        }
        // The details entry is skipped here, so only a plain list row gets the new EPG. When no
        // row matches, indexOfFirst gives -1, getOrNull gives null and nothing is updated.
        epgListAdapter.items.indexOfFirst { !it.isEpgToShowWithDetails && it.epgData.epg.id == epg.id }
                .let { index ->
                    epgListAdapter.items.getOrNull(index)?.let { epgInfo ->
                        epgInfo.epgData.epg = epg
                        epgListAdapter.notifyItemChanged(index)
                    }
                }

        // The landscape-tablet list has no details filter, so the first row with a matching id is
        // replaced.
        epgListAdapterForLandscapeTablet.items.indexOfFirst { it.epgData.epg.id == epg.id }
                .let { index ->
                    epgListAdapterForLandscapeTablet.items.getOrNull(index)?.let { epgInfo ->
                        epgInfo.epgData.epg = epg
                        epgListAdapterForLandscapeTablet.notifyItemChanged(index)
                    }
                }
        // Rebuilds the options menu after the EPG data has changed.
        requireActivity().invalidateOptionsMenu()
    }

    override fun showEpgNotification(mediaPosition: MediaPosition) {
        // Without an EPG no dialog is shown, and the previous close action stays in place.
        val epg = mediaPosition.epg ?: return
        // This action runs from onNotificationClose. Until it is set, that call does nothing.
        notificationAction = { presenter.onEpgNotificationClosed(epg, mediaPosition) }

        val fragment = TvNotificationDialogFragment.newInstance(mediaPosition)
        // The dialog is shifted up by the height of the visible purchase buttons
        val purchaseButtonsContainerHeight = purchaseButtonsLayout
                ?.takeIf { it.isVisible }
                ?.height
                ?: 0
        // This is 0 when the layout is null or hidden.
        fragment.yOffset = purchaseButtonsContainerHeight
        fragment.show(childFragmentManager, NOTIFICATION_DIALOG_TAG)
    }

    override fun setPrimaryOption(option: PurchaseOption) {
        updatePurchaseState(PurchaseButtonsHelper.State.PROGRESS)
    }

    override fun startPlayer(callAnalytics: Boolean) {
        tvPlayerFragment.controllerShownOnTouch = true
        // A null channel makes this comparison false, so playback is stopped only when isOttDvr is
        // explicitly false.
        if (tvPlayerFragment.channel?.isOttDvr == false) {
            tvPlayerFragment.player.stop()
        }
        // With analytics, autoplay follows the user's preference. Without analytics, playback
        // always starts.
        if (callAnalytics) {
            tvPlayerFragment.player.playWhenReady = tvPlayerFragment.mobilePreferencesManager.shouldAutoPlay()
        } else {
            tvPlayerFragment.player.playWhenReady = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favorite -> {
                presenter.onFavoriteActionClicked(fullscreenModeController.isFullscreen)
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

    override fun showPlayerControls() {
        tvPlayerFragment.playerView?.showController()
    }

    override fun hidePlayerControls() {
        tvPlayerFragment.playerView?.hideController()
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

    override fun stopPlayer() {
        tvPlayerFragment.player.release()
    }

    override fun stopPlayerIfNeed() {
        // Playback controls are shown unless the player has reached STATE_ENDED.
        if (tvPlayerFragment.currentPlayer.playbackState != Player.STATE_ENDED) {
            presenter.showCurrentPlaybackControls()
        }
    }

    override fun onBackPressed2(): Boolean {
        // Back is handled in this order: settings, then channels list, then fullscreen.
        // exitFullscreenIfActive is only called when the first two checks fail.
        when {
            settingsLayout.isVisible -> {
                // Закрываем настроечное меню, если оно открыто
                presenter.showEpgInfoView()
                return true
            }

            // A translationX of 0 counts as the list being shown. A null container compares as not
            // shown.
            channelsListContainer?.translationX == 0f -> {
                presenter.viewState.hideChannelsList()
                return true
            }

            fullscreenModeController.exitFullscreenIfActive() -> {
                // Если открыт фул, то его закрыть
                return true
            }
        }
        // False leaves back handling to the caller.
        return false
    }

    /**
     * dismissAllowingStateLoss lets this run after state is saved. The safe cast yields null when
     * no dialog is attached.
     */
    override fun closeNotificationIfNeed() {
        (childFragmentManager.findFragmentByTag(NOTIFICATION_DIALOG_TAG) as? TvNotificationDialogFragment)
                ?.dismissAllowingStateLoss()
    }

    override fun onNotificationClose() {
        notificationAction.invoke()
    }

    override fun seekToStartEpg() {
        tvPlayerFragment.tvPlayerAnalyticsHelper.onPlaybackStopped(AnalyticVodWatchingStatus.REWIND)
        tvPlayerFragment.player.seekToPosition(0)
    }

    override fun seekToLivePosition() {
        tvPlayerFragment.startPlayback()
    }

    override fun seekToLiveDemoPosition() {
        // If there is no channel or no preview duration, no seek happens.
        val previewDuration = tvPlayerFragment.channel?.previewDuration ?: return
        // Seeks to the elapsed part of the preview. For example, total 300 and left 120 give 180
        // s, so it seeks to 180000 ms.
        val demoLiveTime = TimeUnit.SECONDS.toMillis(previewDuration.total - previewDuration.left)
        tvPlayerFragment.player.seekToPosition(demoLiveTime)
    }

    override fun showPlayerError() {
        // hidePlayerError runs before playerErrorDialog is replaced with the new dialog.
        hidePlayerError()
        val title = getString(R.string.play_error)
        playerErrorDialog = PlayerErrorDialog.newInstance(title)
            .setOnRetryListener { presenter.handlePlaybackError() }
            .show(requireFragmentManager())
    }


}
