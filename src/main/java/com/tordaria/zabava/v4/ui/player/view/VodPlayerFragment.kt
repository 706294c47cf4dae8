/*
 * Hosts an HLS video-on-demand player in a fragment. It binds the injected HlsPlayer to the
 * layout's PlayerView and wires up the control view, gestures, phone-call events and the saved
 * mute preference. Playback errors and state changes are republished through two PublishSubjects.
 * Fields marked @State go into the Bundle in onSaveInstanceState and come back at the start of
 * onViewCreated. Content arrives through applyMediaMetaData, which chooses a start position and
 * hands the source to the player. onPause, the call callbacks and onPlayerStateChanged keep
 * needToStartPlayingAfterResume in step, so onResume restarts playback only when it should.
 */
package com.tordaria.zabava.v4.ui.player.view

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.quadenex.viewrightplayer2.services.HlsPlayer
import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import com.quadenex.viewrightplayer2.ui.views.PlayerControlView
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.ExoPlayerErrors
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import com.quadenex.viewrightplayer2.util.PlayerException
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.MediaPositionRequestProvider
import com.tordaria.zabava.utils.MediaPositionSender
import com.tordaria.zabava.utils.MuteState
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.vod.view.MediaItemFragment
import com.tordaria.zabava.v4.utils.IPlayerControlsActions
import com.tordaria.zabava.v4.utils.MediaMetaData
import com.tordaria.zabava.v4.utils.MobilePreferencesManager
import com.tordaria.zabava.v4.utils.PlayerGestureHelper
import com.tordaria.zabava.v4.utils.phonecall.IPhoneCallStateChangeListener
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import javax.inject.Inject
import ru.rt.video.app.analytic.helpers.MediaPlaybackOffsetProvider
import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.player.PlayerModule
import ru.rt.video.app.ext.content.getDefaultOrientation
import ru.rt.video.app.ext.content.isTablet
import ru.rt.video.app.ext.content.setOrientation
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import timber.log.Timber

/**
 * Serves as its own listener for player errors, state changes, gesture actions and call states,
 * and as the position and offset provider for MediaPositionSender and analytics.
 */
@Suppress("TooManyFunctions")
class VodPlayerFragment : Fragment(), PlayerView.PlaybackExceptionListener, PlayerView.PlayerStateChangedListener, MediaPositionRequestProvider,
    IPlayerControlsActions, IPhoneCallStateChangeListener, MediaPlaybackOffsetProvider {

    /**
     * Injected in onCreate through the activity component, so it must not be touched before
     * onCreate runs.
     */
    @Inject
    lateinit var player: HlsPlayer

    /**
     * Nullable, so every use below goes through ?. and analytics steps are skipped when it is
     * absent.
     */
    @Inject
    @JvmField
    var analyticsHelper: MediaPlayerAnalyticsHelper? = null

    /**
     * Read only in onViewCreated, so it must be set before the view is created to reach the
     * PlayerView.
     */
    var skipControlsActions: PlayerView.IPlayerSkipControlsActions? = null

    /**
     * Can be supplied before the view exists; onViewCreated then attaches it, and
     * setPlayerControlView attaches it directly when the view is already there.
     */
    private var playerControlView: CustomPlayerControlView? = null
    /**
     * Kept so that a control view attached later receives the same listener.
     */
    private var visibilityListener: PlayerControlView.VisibilityListener? = null

    @Inject
    lateinit var phoneCallManager: PhoneCallManager

    @Inject
    lateinit var mediaPositionsSender: MediaPositionSender

    @Inject
    lateinit var mobilePreferencesManager: MobilePreferencesManager

    @Inject
    lateinit var corePreferences: CorePreferences

    @Inject
    lateinit var playerGestureHelper: PlayerGestureHelper

    @Inject
    lateinit var uiCalculator: UiCalculator

    /**
     * Notified once, after the view setup in onViewCreated is complete.
     */
    var lifeCycleListener: PlayerFragmentLifeCycleListener? = null

    /**
     * Null until applyMediaMetaData runs; while null, onCallEnded and saveLastPosition do nothing
     * and position requests report item id 0.
     */
    var mediaMetaData: MediaMetaData? = null

    @State
    var isInFullScreenMode: Boolean = false

    /**
     * Set by onPlaybackException; the next play tap while not playing calls retry first. A new
     * item clears it.
     */
    @State
    var retryAfterError: Boolean = false

    @State
    internal var showControllerOnTouch = false

    @State
    var showSkipNextButton = false

    @State
    var showSkipPrevButton = false

    /**
     * Pushed to the player in onCreate when the player's mode differs.
     */
    private var repeatMode = Player.REPEAT_MODE_ONE

    /**
     * Emits one parsed exception per playback failure; as a PublishSubject it does not replay, so
     * subscribers see only later errors.
     */
    val playerExceptions: PublishSubject<PlayerException> = PublishSubject.create()

    /**
     * Emits a PlaybackState for every state callback, including repeated ones.
     */
    val playbackStates: PublishSubject<PlaybackState> = PublishSubject.create()

    @State
    internal var currentAspectRatio: AspectRatioMode = AspectRatioMode.ASPECT_RATIO_16_9

    /**
     * Read by onResume and applyMediaMetaData to decide whether playback starts.
     */
    @State
    var needToStartPlayingAfterResume: Boolean = true

    /**
     * Captured when a call rings or starts, and applied when the call ends.
     */
    @State
    internal var needToStartPlayingAfterCall = true

    /**
     * Refreshed in onSaveInstanceState; applyMediaMetaData resumes from it only for the same item
     * id and a position above 0.
     */
    @State
    var lastPosition = LastPosition()

    /**
     * DEFAULT means no choice has been stored; in that state entering fullscreen unmutes and
     * leaving it mutes, without persisting either.
     */
    @State
    internal var muteState: MuteState = MuteState.DEFAULT

    /**
     * Looked up on every access, and requireView throws when there is no view. Methods that may
     * run without a view use view?.findViewById instead.
     */
    val playerView: PlayerView
        get() = requireView().requireViewById(R.id.playerView)

    /**
     * Toggles playWhenReady from the current playing state. Example: after an error with playback
     * stopped, it clears the flag, calls retry, then setPlayWhenReady(true).
     */
    var playPauseClickListener: () -> Boolean = {
        if (retryAfterError && !player.isPlaying) {
            retryAfterError = false
            player.retry()
        }
        player.setPlayWhenReady(!player.isPlaying)
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.vod_player_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the flags read below hold saved values; the restore also calls
        // setFullScreenMode, which needs the view that now exists.
        StateSaver.restoreInstanceState(this, savedInstanceState) // Especially for player's state

        playerView.let {
            it.player = player
            setShowControllerOnTouch(showControllerOnTouch)

            // Attaches a control view that was supplied before the view existed, along with its
            // mute icon, listener and aspect ratio.
            playerControlView?.let { controlView ->
                playerView.setPlayerControlView(controlView)
                updateMuteButton(controlView)
                controlView.setVisibilityListener(visibilityListener)
                playerView.setAspectRatioMode(currentAspectRatio)
            }

            it.setPlaybackExceptionListener(this)
            it.setPlayerStateChangedListener(this)
            it.setPlayPauseClickListener(playPauseClickListener)

            phoneCallManager.addListener(this)

            // Gesture callbacks come back to this fragment through IPlayerControlsActions; the
            // screen width sets their scale.
            playerGestureHelper.attach(it, uiCalculator.getScreenWidth().toFloat(), this)

            // On phones with big controls enabled, adds a bottom margin; the cast requires the
            // controls' parent to be a FrameLayout.
            if (!uiCalculator.uiData.isTablet && uiCalculator.uiData.isBigControlsEnabled) {
                playerView.requireViewById<View>(R.id.playerBigControls)
                    .layoutParams
                    .let { it as FrameLayout.LayoutParams }
                    .setMargins(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.player_controls_bottom_margin)
                    )
            }
            // A missing stored value reads as DEFAULT.
            muteState = corePreferences.soundMuteState.getEnum(MuteState::class.java, MuteState.DEFAULT)
            // A stored MUTE sets volume 0 without rewriting the preference; any other state sets
            // volume 1 unpersisted, and applyUnmute also applies the screen orientation.
            if (muteState.value == true) setMuted(false) else applyUnmute(apply = false)

            lifeCycleListener?.onPlayerLifeCycle()

            playerView.setOnSkipActionsClickListener(skipControlsActions)
        }
    }

    override fun onResume() {
        super.onResume()

        // Either resumes or keeps the player paused, as the flag recorded.
        player.setPlayWhenReady(needToStartPlayingAfterResume)
    }

    override fun onPause() {
        // In multi-window mode on N and later the fragment pauses while still visible, so playback
        // is left running.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !requireActivity().isInMultiWindowMode) {
            val isNotificationVisible = (parentFragment as? MediaItemFragment)?.playbackNotificationHelper?.notificationShown

            // When the parent shows a playback notification, playback continues in the background;
            // otherwise the playing state is remembered and the player paused.
            if (isNotificationVisible == null || isNotificationVisible.not()) {
                needToStartPlayingAfterResume = player.isPlaying
                player.setPlayWhenReady(false)
                analyticsHelper?.onPlaybackPaused()
            }
        }
        super.onPause()
    }

    override fun onStop() {
        // Releases the player and drops pending position-sync subscriptions; applyMediaMetaData
        // starts syncing again.
        player.release()
        mediaPositionsSender.disposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        // Detaches the player and every listener from the view so the destroyed view holds no
        // references to them.
        playerView.let {
            it.player = null
            it.setPlayerControlView(null)
            it.setPlaybackExceptionListener(null)
            it.setPlayerStateChangedListener(null)
            // Also drops listeners added through addVolumeChangeListener.
            player.volumeChangeListeners.clear()
        }
        playerControlView?.setVisibilityListener(null)
        analyticsHelper?.release()
        phoneCallManager.release()
        playerGestureHelper.release(playerView)
        super.onDestroyView()
    }

    fun toggleMute() {
        // Both branches persist the choice, as UNMUTE or MUTE.
        if (isMuted()) applyUnmute() else setMuted(true)
    }

    /**
     * Muted means a volume of exactly 0.
     */
    fun isMuted() = player.getVolume() == 0f

    fun setShowControllerOnTouch(show: Boolean) {
        showControllerOnTouch = show
        // Without a view only the flag is stored; onViewCreated applies it.
        view?.findViewById<PlayerView>(R.id.playerView)?.shouldShowControllerOnTouch = show
    }

    fun setPlayerControlView(view: CustomPlayerControlView) {
        // Thumb descriptions follow the current fullscreen state.
        view.thumbDescriptionEnabled = isInFullScreenMode
        playerControlView = view
        updateMuteButton(view)
        view.setVisibilityListener(visibilityListener)
        this.view?.findViewById<PlayerView>(R.id.playerView)?.let {
            it.setPlayerControlView(view)
            it.setAspectRatioMode(currentAspectRatio)
        }
    }

    fun showControlView() {
        playerControlView?.show()
    }

    fun hideControlView() {
        playerControlView?.hide()
    }

    fun setVisibilityListener(listener: PlayerControlView.VisibilityListener) {
        visibilityListener = listener
        playerControlView?.setVisibilityListener(listener)
    }

    fun setAspectRatioMode(aspectRatio: AspectRatioMode) {
        currentAspectRatio = aspectRatio
        // Without a view only the stored mode changes; onViewCreated and setPlayerControlView
        // apply it later.
        view?.findViewById<PlayerView>(R.id.playerView)?.setAspectRatioMode(aspectRatio)
    }

    fun addVolumeChangeListener(listener: IVolumeChangeListener) {
        player.addVolumeChangeListener(listener)
    }

    fun setFullScreenMode(isInFullScreenMode: Boolean) {
        this.isInFullScreenMode = isInFullScreenMode

        // Skip buttons show only in fullscreen and when their flag is set; for example, fullscreen
        // with showSkipNextButton false hides the next button.
        playerView.skipPrevVisible = isInFullScreenMode && showSkipPrevButton
        playerView.skipNextVisible = isInFullScreenMode && showSkipNextButton
    }

    override fun setPlayerMode(forwardCount: Int) {
        playerView.rewind(forwardCount)
    }

    override fun seekTo(rewindCount: Int) {
        playerView.fastForward(rewindCount)
    }

    /**
     * Marks the error for a retry on the next play tap, pauses, publishes the parsed error and
     * clears the analytics subscriptions.
     */
    override fun onPlaybackException(exception: ExoPlaybackException) {
        retryAfterError = true
        pausePlayer()

        val parsedPlaybackException = ExoPlayerErrors.toPlayerException(exception)
        Timber.d(exception, "player = $player, parsedPlaybackException = $parsedPlaybackException")

        playerExceptions.onNext(parsedPlaybackException)

        analyticsHelper?.disposables?.clear()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        playbackStates.onNext(PlaybackState(playWhenReady, state))

        // Only the first matching branch runs. A STATE_ENDED callback with playWhenReady false
        // goes to the pause branch, not the ended branch.
        when {
            playWhenReady && state == Player.STATE_READY -> {
                analyticsHelper?.onPlaybackStarted()
                needToStartPlayingAfterResume = true
            }
            playWhenReady.not() -> {
                analyticsHelper?.onPlaybackPaused()
                mediaPositionsSender.sendPeriodicRequest()
                // Pauses that arrive while the fragment is not resumed leave the flag as onPause
                // or the call callbacks set it.
                if (isResumed) {
                    needToStartPlayingAfterResume = false
                }
            }
            state == Player.STATE_ENDED -> {
                analyticsHelper?.release()
                // Reports the final position at once rather than on the periodic schedule.
                mediaPositionsSender.sendImmediateRequest()
            }
        }
    }

    fun setRepeatMode(@Player.RepeatMode mode: Int) {
        repeatMode = mode
        // Reaches the player only while the view exists; otherwise the mode is just stored.
        view?.findViewById<PlayerView>(R.id.playerView)?.run {
            player?.setRepeatMode(mode)
        }
    }

    private fun updateMuteButton(view: PlayerControlView) {
        val muted = player.volume == 0f
        // The mute button's selected state mirrors a volume of 0.
        view.requireViewById<View>(R.id.exo_mute).isSelected = muted
        playerView.refreshVolumeIcon()
    }

    fun refreshMuteButton() {
        playerControlView?.let {
            updateMuteButton(it)
        }
    }

    override fun setVolume(scale: Float) {
        if (isInFullScreenMode) {
            playerView.adjustBrightness(scale)
        }
    }

    /**
     * Converts the millisecond offset to whole seconds; 125_900 ms gives 125.
     */
    override fun getPeriodicPositionRequest(): MediaPositionRequest {
        return MediaPositionRequest(
                mediaMetaData?.mediaItemId ?: 0,
                ContentType.MEDIA_ITEM,
                (getOffset() / 1000).toInt()
        )
    }

    /**
     * Reports the asset duration as the position, not the current offset; it is 0 when either the
     * duration or the metadata is missing.
     */
    override fun getImmediatePositionRequest(): MediaPositionRequest {
        return MediaPositionRequest(
                mediaMetaData?.mediaItemId ?: 0,
                ContentType.MEDIA_ITEM,
                mediaMetaData?.asset?.duration ?: 0
        )
    }

    override fun onSwipe(axis: Int, oldValue: Float, value: Float) {
        // When the view signals the step, the gesture state is reset before acting on the axis.
        playerView.setRewindForwardStep(axis, oldValue, value) {
            playerGestureHelper.gestureListener.reset()
            seekTo(axis)
        }
    }

    override fun setBrightness(scale: Float) {
        if (isInFullScreenMode) {
            playerView.adjustVolume(scale)
        }
    }

    override fun onGestureScroll(axis: Int, oldValue: Float, value: Float) {
        playerView.seekBackward(axis, oldValue, value) {
            playerGestureHelper.gestureListener.reset()
            setPlayerMode(axis)
        }
    }

    override fun toggleFullscreen() {
        playerView.toggleController()
    }

    /**
     * Also clears the resume flag, so returning to the app during the call does not restart
     * playback through onResume.
     */
    override fun onCallRinging() {
        needToStartPlayingAfterResume = false
        // An incoming call's state is remembered here; onCallEnded restores it.
        needToStartPlayingAfterCall = player.isPlaying
        player.setPlayWhenReady(false)
    }

    override fun onCallStarted() {
        // Remembers the state when a call starts without ringing; onCallEnded restores it.
        needToStartPlayingAfterCall = player.isPlaying
        player.setPlayWhenReady(false)
    }

    /**
     * Restores the pre-call state only when content is loaded, then seeks to one millisecond
     * before the current position.
     */
    override fun onCallEnded() {
        mediaMetaData?.let {
            needToStartPlayingAfterResume = needToStartPlayingAfterCall
            player.setPlayWhenReady(needToStartPlayingAfterCall)
            player.seekToPosition(player.currentPosition - 1L)
        }
    }

    fun pausePlayer() {
        player.setPlayWhenReady(false)
    }

    fun enterFullScreen() {
        // In the DEFAULT mute state, sound plays only in fullscreen; neither branch persists a
        // choice.
        setFullScreenMode(true)
        playerControlView?.thumbDescriptionEnabled = true
        if (muteState == MuteState.DEFAULT) applyUnmute(apply = false)
    }

    fun exitFullScreen() {
        setFullScreenMode(false)
        playerControlView?.thumbDescriptionEnabled = false
        if (muteState == MuteState.DEFAULT) setMuted(false)
    }

    fun updateSkipPrevButton() {
        if (isInFullScreenMode) playerView.skipPrevVisible = showSkipPrevButton
    }

    fun updateSkipNextButton() {
        if (isInFullScreenMode) playerView.skipNextVisible = showSkipNextButton
    }

    fun showPlayerView() {
        view?.findViewById<PlayerView>(R.id.playerView)?.showProgressBar()
    }

    fun hidePlayerView() {
        view?.findViewById<PlayerView>(R.id.playerView)?.hideProgressBar()
    }

    /**
     * The default orientation is read from the activity at call time; tablets are always set to
     * portrait.
     */
    private fun applyUnmute(orientation: Int = requireActivity().getDefaultOrientation(), apply: Boolean = true) {
        player.setVolume(1f)
        refreshMuteButton()

        if (apply) setMuteState(MuteState.UNMUTE)

        context?.let { context ->
            context.setOrientation(if (context.isTablet()) Configuration.ORIENTATION_PORTRAIT else orientation)
        }
    }

    private fun setMuteState(muteState: MuteState) {
        this.muteState = muteState
        // Persisted so the next onViewCreated starts from the same state.
        corePreferences.soundMuteState.putEnum(muteState)
    }


    /**
     * With apply false, only the player is muted and the stored preference stays unchanged.
     */
    private fun setMuted(apply: Boolean) {
        player.setVolume(0f)
        refreshMuteButton()

        if (apply) setMuteState(MuteState.MUTE)
    }

    fun getPlaybackState() = PlaybackState(player.isPlaying, player.playbackState)

    /**
     * Current player position in milliseconds.
     */
    override fun getOffset(): Long = player.currentPosition


    /**
     * Does nothing without metadata, leaving the previous LastPosition in place.
     */
    fun saveLastPosition() {
        mediaMetaData?.let {
            val mediaItemId = it.mediaItemId
            lastPosition = LastPosition(player.currentPosition, mediaItemId)
        }
    }

    /**
     * Serializable so it can go into the Bundle. The defaults (0, -1) can never match, because
     * applyMediaMetaData requires a position above 0.
     */
    class LastPosition(val position: Long = 0L, val mediaItemId: Int = -1) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastPosition) return false

            return this.position == other.position && this.mediaItemId == other.mediaItemId
        }

        override fun hashCode(): Int {
            // Folds the 64-bit position into 32 bits, as Long.hashCode does, and then mixes in the
            // id with the factor 31.
            var result = (position xor position.ushr(32)).toInt()
            result = 31 * result + mediaItemId
            return result
        }

        override fun toString(): String {
            return "LastPosition(position=$position, mediaItemId=$mediaItemId)"
        }
    }

    class PlaybackState(val playWhenReady: Boolean, val playbackState: Int) {

        /**
         * True only when ready with playWhenReady set; buffering with playWhenReady set gives
         * false.
         */
        val isPlaying: Boolean
            get() = playbackState == Player.STATE_READY && playWhenReady
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Refreshes lastPosition first so the Bundle receives the current position.
        saveLastPosition()

        super.onSaveInstanceState(outState)

        StateSaver.saveInstanceState(this, outState) // Especially for player's state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast fails unless the host activity is a BaseActivity. Injection must come before
        // any use of the @Inject fields.
        super.onCreate(savedInstanceState)

        (activity as BaseActivity).getActivityComponent()
                .plus(PlayerModule(VodPlayerFragment::class.java.name))
                .inject(this)

        isVisible
        if (player.getRepeatMode() != repeatMode) {
            player.setRepeatMode(repeatMode)
        }
        // Lets MediaPositionSender pull position requests from this fragment.
        mediaPositionsSender.mediaPositionRequestProvider = this

    }

    companion object {
        @JvmStatic
        fun applyMediaMetaData(fragment: VodPlayerFragment, metaData: MediaMetaData) = with(fragment) {
            mediaPositionsSender.disposables.clear()
            val autoPlay = if (needToStartPlayingAfterResume) {
                mobilePreferencesManager.shouldAutoPlay
            } else {
                false
            }
            player.setPlayWhenReady(autoPlay)
            player.setWindowIndex(0)
            // When the same metadata is applied again, the source is not reloaded, but autoplay,
            // the window index and syncing are still reapplied.
            if (mediaMetaData != metaData) {
                mediaMetaData = metaData
                val lastPosition = lastPosition
                val itemId = metaData.mediaItemId
                val oldPosition = if (lastPosition.position > 0L && itemId == lastPosition.mediaItemId) {
                    lastPosition.position
                } else {
                    null
                }
                val startPosition = oldPosition ?: metaData.positionMills
                val resetPosition = startPosition == 0L
                retryAfterError = false
                player.seekToPosition(startPosition)
                // An offline target takes priority; otherwise the asset URL is parsed and played.
                metaData.offlineTarget?.let {
                    player.setOfflineTarget(it, resetPosition)
                } ?: let {
                    val uri = Uri.parse(metaData.getAssetUrl())
                    player.setUri(uri, resetPosition)
                }
            }
            // Trailers never start position syncing.
            if (metaData.isTrailer.not()) mediaPositionsSender.startSyncing()
        }

        @JvmStatic
        fun mute(fragment: VodPlayerFragment) = with(fragment) {
            // Persists MUTE along with setting volume 0.
            setMuted(true)
        }
    }
}
