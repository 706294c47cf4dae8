/*
 * Plays a downloaded video asset full-screen in landscape by hosting a VodPlayerFragment as a
 * child fragment and serving as the Moxy view of OfflinePlayerPresenter. The presenter gets the
 * asset id and title from the fragment arguments, the child player's error and playback-state
 * streams, and the user's mute, play/pause, settings, close and back actions, and it answers
 * through the view methods below, which drive the player, the settings panel, the error views and
 * the toolbar. vodPlayerFragment and playerSettingsManager are lateinit and set in onViewCreated,
 * so those view methods need that call to have run first. Screen-on and fullscreen flags and the
 * noisy-audio receiver are set in onStart; onStop undoes the receiver and the screen-on flag,
 * while orientation and fullscreen are restored only on exit or back.
 */
package com.tordaria.zabava.v4.ui.vod.offline.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quadenex.viewrightplayer2.offline.CorruptOfflineFilesException
import com.quadenex.viewrightplayer2.ui.views.PlayerControlView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.quadenex.viewrightplayer2.util.PlayerException
import com.tordaria.zabava.utils.OfflineAssetConverter
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.FragmentType
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.common.PlayerSettingsManager
import com.tordaria.zabava.v4.ui.common.moxy.BaseMvpFragment
import com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment
import com.tordaria.zabava.v4.ui.reminders.notification.NotificationDialogFragment
import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter
import com.tordaria.zabava.v4.ui.widget.PlayerErrorDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.offline_media_item_fragment.*

import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.database.download.entity.OfflineAsset
import ru.rt.video.app.di.application.GlideRequestModule
import ru.rt.video.app.di.application.UiEventsModule
import ru.rt.video.app.di.film.MediaItemModule
import ru.rt.video.app.ext.os.bundleOf
import ru.rt.video.app.ext.view.hide
import ru.rt.video.app.ext.view.isViewVisible
import ru.rt.video.app.ext.view.show
import ru.rt.video.app.utils.IConfigProvider

/**
 * Besides the Moxy view contract, it listens to the player's volume and lifecycle callbacks and to
 * notification dialog closes.
 */
class OfflinePlayerFragment : BaseMvpFragment(),
        IVolumeChangeListener,
        PlayerFragmentLifeCycleListener,
        NotificationDialogFragment.Target,
        IOfflinePlayerView {

    companion object {
        /**
         * The keys written here are the ones provideOfflinePlayerPresenter reads back, so any
         * rename must be made in both places.
         */
        fun createArguments(offlineAssetId: Long, offlineAssetName: String): Bundle = bundleOf(
                "offline_asset_id" to offlineAssetId,
                "offline_asset_name" to offlineAssetName)

        fun newInstance(args: Bundle): OfflinePlayerFragment {
            val fragment = OfflinePlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: OfflinePlayerPresenter

    /**
     * Returns the injected presenter field after filling in its inputs, so injection has to happen
     * before this runs; onCreate injects before calling super.onCreate.
     */
    @ProvidePresenter
    fun provideOfflinePlayerPresenter(): OfflinePlayerPresenter {
        return presenter.apply {
            // With no arguments the presenter keeps its own defaults; a missing name becomes an
            // empty title, and a missing id reads as 0 through getLong.
            arguments?.let {
                offlineAssetId = it.getLong("offline_asset_id")
                title = it.getString("offline_asset_name").orEmpty()
            }
        }
    }

    @Inject
    lateinit var configProvider: IConfigProvider
    @Inject
    lateinit var uiCalculator: UiCalculator

    private lateinit var playerSettingsManager: PlayerSettingsManager
    private lateinit var vodPlayerFragment: VodPlayerFragment
    private var errorDialog: PlayerErrorDialog? = null

    /**
     * Registered only between onStart and onStop, so it can fire only while the fragment is
     * started.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                // Pause when the audio output switches to the speaker, unless the sound is muted
                if (!vodPlayerFragment.isMuted()) {
                    // The pause is sent through the presenter's view state rather than by calling
                    // pausePlayback directly; with true, pausePlayback also calls hideControlView.
                    presenter.viewState.pausePlayback(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies, including presenter, configProvider and uiCalculator, are injected here
        // before super.onCreate runs.
        baseActivity.getActivityComponent()
                .plus(MediaItemModule(this),
                        GlideRequestModule(this),
                        UiEventsModule)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offline_media_item_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Landscape is forced for playback; restoreScreenSettings sets the orientation back when
        // leaving.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Init player
        val fragment = childFragmentManager.findFragmentByTag(VodPlayerFragment::class.java.simpleName)
        // After recreation the child manager already holds the player under this tag, so it is
        // reused instead of adding a second player to videoContainer.
        vodPlayerFragment = fragment as? VodPlayerFragment
                ?: VodPlayerFragment().also {
                    childFragmentManager.beginTransaction().replace(R.id.videoContainer, it, VodPlayerFragment::class.java.simpleName).commit()
                }

        // This screen receives onPlayerLifeCycle, where it subscribes to volume changes.
        vodPlayerFragment.lifeCycleListener = this

        // Fatal errors
        vodPlayerFragment.playerExceptions
                .subscribe { presenter.handlePlayerException(it as PlayerException) }
                .unsubscribeOnDestroyView()

        // Playback states
        vodPlayerFragment.playbackStates
                .distinctUntilChanged { it -> it.playbackState }
                .subscribe { presenter.handlePlaybackState(it as VodPlayerFragment.PlaybackState) }
                .unsubscribeOnDestroyView()

        // Toolbar visibility binding
        toolbar?.hide()

        // The toolbar starts hidden and from then on takes the same visibility as the player
        // controls.
        vodPlayerFragment.setVisibilityListener(object : PlayerControlView.VisibilityListener {
            override fun onVisibilityChange(visibility: Int) {
                toolbar?.visibility = visibility
            }
        })

        // Hide fullscreen button and setup mute button click
        exo_fullscreen.hide()
        // Only the mute state is toggled here; the button's icon follows through onVolumeChanged
        // and refreshMuteButton.
        exo_mute.setOnClickListener { vodPlayerFragment.toggleMute() }

        // Each click flips playWhenReady. Pausing saves the watch position; resuming after an
        // error clears retryAfterError and calls retry once.
        vodPlayerFragment.playPauseClickListener = {
            vodPlayerFragment.player.playWhenReady = !vodPlayerFragment.player.playWhenReady
            if (!vodPlayerFragment.player.playWhenReady) {
                presenter.saveWatchPosition(vodPlayerFragment.player)
            } else {
                if (vodPlayerFragment.retryAfterError) {
                    vodPlayerFragment.retryAfterError = false
                    vodPlayerFragment.player.retry()
                }
            }
            true
        }

        // Built last because it needs the inflated view; its close and ratio buttons call straight
        // into the presenter.
        playerSettingsManager = PlayerSettingsManager(
                configProvider = configProvider,
                view = view,
                uiCalculator = uiCalculator,
                onCloseClicked = presenter::onPlayerClose,
                onRatioClicked = presenter::onAspectRatioClicked)
    }

    override fun onStart() {
        super.onStart()

        requireActivity().apply {
            // The receiver registered here is unregistered in onStop, so the two must stay paired.
            registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            // FLAG_KEEP_SCREEN_ON is cleared again in onStop. FLAG_FULLSCREEN is cleared in
            // restoreScreenSettings.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // setFlags with the same flag as mask and value turns only FLAG_FULLSCREEN on and
            // leaves other window flags as they are.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Runs after the window flags are set, on every start, so the system bars are hidden again
        // when returning to the screen.
        hideSystemUi()
    }

    /**
     * Tablets get back the user's orientation and phones get portrait. Called from exit and
     * onBackPressed only, so stopping the fragment keeps landscape and fullscreen.
     */
    private fun restoreScreenSettings() {
        requireActivity().apply {
            requestedOrientation = if (isTablet) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * onStop reads vodPlayerFragment.player, so onViewCreated must have run before the fragment
     * stops.
     */
    override fun onStop() {
        // The position is saved before the receiver is unregistered and before super.onStop runs.
        presenter.saveWatchPosition(vodPlayerFragment.player)

        requireActivity().apply {
            unregisterReceiver(noisyReceiver)
        }

        super.onStop()

        requireActivity().apply {
            // Cleared only after super.onStop, so the screen stays on until the base class has
            // finished stopping.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Updates both the video surface and the settings panel so the selected ratio and the shown
     * ratio stay in sync.
     */
    override fun setPlayerAspectRatio(aspectRatio: AspectRatioMode) {
        vodPlayerFragment.setAspectRatioMode(aspectRatio)
        playerSettingsManager.setAspectRatio(aspectRatio)
    }

    override fun showPlayerProgress() {
        vodPlayerFragment.showPlayerView()
    }

    override fun hidePlayerProgress() {
        vodPlayerFragment.hidePlayerView()
    }

    /**
     * The expiry call is on dismiss, not on the button, so the asset is marked expired however the
     * dialog is closed.
     */
    override fun showContentUnavailableDialog() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.this_content_is_not_available_anymore)
                .setPositiveButton(R.string.content_unavailable_dialog_ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .setOnDismissListener(DialogInterface.OnDismissListener { presenter.markAssetAsExpired() })
                .create()
                .show()
    }

    override fun showMediaItemData(offlineAsset: OfflineAsset) {
        with(vodPlayerFragment) {
            // The control view is this screen's; inside with() a bare name would look it up in the player fragment's view.
            setPlayerControlView(this@OfflinePlayerFragment.playbackController)
            enterFullScreen()
            setShowControllerOnTouch(true)
        }
    }

    /**
     * If converting the asset or setting the target throws CorruptOfflineFilesException, the seek
     * is skipped and the presenter reports the error. A position of 0 or less starts from the
     * beginning; for example, 45000 seeks to 45000 before playback.
     */
    override fun playOffline(offlineAsset: OfflineAsset, position: Long) {
        try {
            val player = vodPlayerFragment.player
            player.setOfflineTarget(OfflineAssetConverter.toOfflineTarget(offlineAsset))

            if (position > 0) {
                vodPlayerFragment.player.seekTo(position)
            }
        } catch (e: CorruptOfflineFilesException) {
            presenter.showCorruptedFilesError(e)
        }
    }

    /**
     * The pause is always applied; showControls only decides whether hideControlView is also
     * called.
     */
    override fun pausePlayback(showControls: Boolean) {
        vodPlayerFragment.pausePlayer()

        if (showControls) {
            vodPlayerFragment.hideControlView()
        }
    }

    override fun exit() {
        restoreScreenSettings()
        router.exit()
    }

    /**
     * Any earlier dialog is dismissed first, so at most one error dialog is tracked in
     * errorDialog; its retry button goes to the presenter.
     */
    override fun showPlayerError(message: String) {
        hidePlayerError()

        errorDialog = PlayerErrorDialog.newInstance(message)
                .setOnRetryListener {
                    presenter.handleRetryClick()
                }
                .show(childFragmentManager)
    }

    /**
     * Touch-to-show-controls is turned on again each time, even when no dialog was shown.
     */
    override fun hidePlayerError() {
        vodPlayerFragment.setShowControllerOnTouch(true)

        if (errorDialog != null) {
            errorDialog!!.dismissAndClear()
        }

        errorDialog = null
    }

    override fun showSettings() {
        settingsLayout.show()
        vodPlayerFragment.showControlView()
    }

    override fun hideSettings() {
        settingsLayout.hide()
    }

    /**
     * Swaps the player and its controls for the error view and shows the toolbar; the button is
     * relabelled to lead back to the collection and works as the back key.
     */
    override fun showCorruptFilesError() {
        videoContainer.hide()
        playbackController.hide()

        errorView.show()
        toolbar?.show()

        errorLogo.setImageResource(R.drawable.corrupt_files_error)
        errorMainMessage.setText(R.string.offline_error_corrupted_files_main_message)
        errorSubtitle.setText(R.string.offline_error_corrupted_files_subtitle)
        errorRetryButton.setText(R.string.error_show_my_collection)

        errorRetryButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The dialog reference is kept after the view is destroyed, but its retry listener is removed
     * so a click no longer reaches the presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        errorDialog?.clearOnRetryListener()
    }

    /**
     * Closing a notification dialog sends playback back to the start of the asset.
     */
    override fun onNotificationClose() {
        vodPlayerFragment.player.seekTo(0)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.offline_player_toolbar_menu, menu)
    }

    /**
     * Only the settings item is handled, and it goes through the presenter's view state; the
     * method returns false for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item?.let {
            if (it.itemId == R.id.action_settings) {
                presenter.viewState.showSettings()
            }
        }
        return false
    }

    /**
     * The volume listener is added once the child player reports its lifecycle callback, not in
     * onViewCreated.
     */
    override fun onPlayerLifeCycle() {
        vodPlayerFragment.addVolumeChangeListener(this)
    }

    /**
     * The volume value itself is unused; any change just refreshes the mute button.
     */
    override fun onVolumeChanged(volume: Float) {
        vodPlayerFragment.refreshMuteButton()
    }

    override fun getToolbar(): Toolbar? = toolbar

    /**
     * Marks this screen as one without the app's main menu.
     */
    override fun getFragmentType() = FragmentType.NO_MENU_FRAGMENT

    /**
     * While settings are visible, back only closes them through the presenter and is consumed;
     * otherwise orientation and fullscreen are restored before the base class handles it.
     */
    override fun onBackPressed(): Boolean {
        if (settingsLayout.isViewVisible) {
            presenter.onPlayerClose()
            return true
        }
        restoreScreenSettings()
        return super.onBackPressed()
    }

    /**
     * The toolbar is nullable here, so the title is dropped silently when there is none.
     */
    override fun setTitle(title: String) {
        toolbar?.setTitle(title)
    }
}
