package com.tordaria.zabava.v4.ui.player.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evernote.android.state.State
import com.evernote.android.state.StateSaver
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.quadenex.viewrightplayer2.services.HlsPlayer
import com.quadenex.viewrightplayer2.ui.views.CustomPlayerControlView
import com.quadenex.viewrightplayer2.ui.views.DefaultTimeBar
import com.quadenex.viewrightplayer2.ui.views.PlayerControlView
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.quadenex.viewrightplayer2.util.ExoPlayerErrors
import com.quadenex.viewrightplayer2.util.PlayerException
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.utils.MediaPositionRequestProvider
import com.tordaria.zabava.utils.MediaPositionSender
import com.tordaria.zabava.utils.MuteState
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.common.BaseActivity
import com.tordaria.zabava.v4.ui.common.PlayerFragmentLifeCycleListener
import com.tordaria.zabava.v4.ui.player.data.AUTO
import com.tordaria.zabava.v4.ui.player.data.MobileBitrate
import com.tordaria.zabava.v4.utils.MobilePreferencesManager
import com.tordaria.zabava.v4.utils.PlayerGestureHelper
import com.tordaria.zabava.v4.utils.phonecall.IPhoneCallStateChangeListener
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.analytic.helpers.MediaPlaybackOffsetProvider
import ru.rt.video.app.analytic.helpers.TvPlayerAnalyticsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.player.PlayerModule
import ru.rt.video.app.ext.content.setOrientation
import ru.rt.video.app.networkdata.data.Channel
import ru.rt.video.app.networkdata.data.ContentType
import ru.rt.video.app.networkdata.data.Epg
import ru.rt.video.app.networkdata.data.EpgGenre
import ru.rt.video.app.networkdata.data.MediaPositionRequest
import ru.rt.video.app.utils.timesync.SyncedTime
import timber.log.Timber
import javax.inject.Inject

/**
 * The live-TV player of the channel screen: plays a channel live, or a programme of an OTT-DVR
 * channel from the archive, inside the EpgFragment.
 */
class TvPlayerFragment : Fragment(), PlayerView.PlaybackExceptionListener, PlayerView.PlayerStateChangedListener,
    MediaPositionRequestProvider, IPhoneCallStateChangeListener, MediaPlaybackOffsetProvider {

    @Inject
    lateinit var player: HlsPlayer

    @Inject
    lateinit var corePreferences: CorePreferences

    @Inject
    lateinit var mediaPositionSender: MediaPositionSender

    @Inject
    lateinit var mobilePreferencesManager: MobilePreferencesManager

    @Inject
    lateinit var playerGestureHelper: PlayerGestureHelper

    @Inject
    lateinit var phoneCallManager: PhoneCallManager

    @Inject
    lateinit var tvPlayerAnalyticsHelper: TvPlayerAnalyticsHelper

    @Inject
    lateinit var uiCalculator: UiCalculator

    var lifeCycleListener: PlayerFragmentLifeCycleListener? = null
    var demoPlayPauseListener: DemoPlayPauseButtonListener? = null
    var visibilityListener: PlayerControlView.VisibilityListener? = null
    var skipActionsListener: PlayerView.IPlayerSkipControlsActions? = null

    var playerControlView: CustomPlayerControlView? = null
    var timeBar: DefaultTimeBar? = null
    var liveIndicatorButton: View? = null

    var channel: Channel? = null
    var epg: Epg? = null
    /** A programme chosen before it started; it is played once it begins. */
    var futureEpg: Epg? = null
    private var genre: EpgGenre? = null

    @State
    var isInFullScreenMode: Boolean = false

    @State
    var currentAspectRatio: AspectRatioMode = AspectRatioMode.ASPECT_RATIO_16_9

    @State
    var needToStartPlayingAfterResume: Boolean = true

    @State
    var showSkipNextButton = false

    @State
    var showSkipPrevButton = false

    @State
    internal var muteState: MuteState = MuteState.DEFAULT

    private var controllerShownOnTouch = false
    private var needToStartPlayingAfterCall = true

    var lastKnownPosition: Long = 0L

    val playerStateSubject: PublishSubject<PlaybackState> = PublishSubject.create()
    val playbackExceptionSubject: PublishSubject<PlayerException> = PublishSubject.create()
    val playerViewClickSubject: PublishSubject<Unit> = PublishSubject.create()

    val playerView: PlayerView?
        get() = view?.findViewById(R.id.playerView)

    val isMuted: Boolean
        get() = player.volume == 0f

    var isLiveCaptionVisible: Boolean = false
        private set

    /** True while the position is within [LIVE_EDGE_MS] of the live edge of the current programme. */
    val isNearLiveEdge: Boolean
        get() {
            val currentEpg = epg ?: return false
            if (!currentEpg.isCurrentEpg()) return false
            val livePosition = SyncedTime.syncedTimeMillis - currentEpg.startTime.time
            return livePosition - player.currentPosition < LIVE_EDGE_MS
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as BaseActivity).getActivityComponent()
            .plus(PlayerModule(TvPlayerFragment::class.java.name))
            .inject(this)
        player.setBitrate(currentBitrate)
        mediaPositionSender.mediaPositionRequestProvider = this
        tvPlayerAnalyticsHelper.offsetProvider = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tv_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StateSaver.restoreInstanceState(this, savedInstanceState)
        playerView?.let {
            it.player = player
            it.shouldShowControllerOnTouch = controllerShownOnTouch
            playerControlView?.let { controlView ->
                it.setPlayerControlView(controlView)
                updateMuteButton(controlView)
                controlView.setVisibilityListener(visibilityListener)
            }
            it.setAspectRatioMode(currentAspectRatio)
            it.setPlaybackExceptionListener(this)
            it.setPlayerStateChangedListener(this)
            it.setPlayPauseClickListener {
                if (channel?.isBlocked == true) {
                    demoPlayPauseListener?.onDemoPlayPause()
                } else {
                    player.playWhenReady = !player.playWhenReady
                }
                true
            }
            it.setPlayerViewTapListener(object : PlayerView.PlayerViewTapListener {
                override fun onPlayerViewTapped() {
                    playerViewClickSubject.onNext(Unit)
                }
            })
            it.setOnSkipActionsClickListener(skipActionsListener)
        }
        phoneCallManager.addListener(this)
        muteState = corePreferences.soundMuteState.getEnum(MuteState::class.java, MuteState.DEFAULT)
        if (muteState == MuteState.UNMUTE) player.volume = 1f else player.volume = 0f
        lifeCycleListener?.onPlayerLifeCycle()
    }

    override fun onPause() {
        needToStartPlayingAfterResume = player.playWhenReady
        lastKnownPosition = player.currentPosition
        super.onPause()
    }

    override fun onStop() {
        mediaPositionSender.disposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        playerView?.let {
            it.player = null
            it.setPlayerControlView(null)
            it.setPlaybackExceptionListener(null)
            it.setPlayerStateChangedListener(null)
            it.setPlayerViewTapListener(null)
        }
        playerControlView?.setVisibilityListener(null)
        phoneCallManager.release()
        tvPlayerAnalyticsHelper.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }

    /**
     * Takes the channel and programme to play. A blocked channel plays only as a demo (its live
     * programme) and only when [isDemoPlaybackAllowed]. [needConfirmation] keeps the player paused
     * until the user starts it.
     */
    fun setEpgData(
        channel: Channel,
        epg: Epg,
        genre: EpgGenre?,
        isDemoPlaybackAllowed: Boolean = false,
        needConfirmation: Boolean = false,
        doOnEpgDataSetSuccessfully: (TvPlayerFragment) -> Unit = {}
    ) {
        if (channel.isBlocked && !isDemoPlaybackAllowed) return
        this.channel = channel
        this.genre = genre
        tvPlayerAnalyticsHelper.channel = channel
        playerControlView?.setPlayerMode(
            if (channel.isBlocked) CustomPlayerControlView.PlayerMode.DEMO else CustomPlayerControlView.PlayerMode.TV
        )
        setupPlayerWithChannelAndEpg(epg, channel, true)
        player.playWhenReady = !needConfirmation && (needToStartPlayingAfterResume || mobilePreferencesManager.shouldAutoPlay)
        doOnEpgDataSetSuccessfully(this)
    }

    /**
     * A current programme of a channel without archive plays live; any programme of an OTT-DVR
     * channel plays within its own time window, so seeking stays inside the programme.
     */
    fun setupPlayerWithChannelAndEpg(epg: Epg, channel: Channel, resetState: Boolean) {
        this.epg = epg
        this.channel = channel
        val source = channel.sources.firstOrNull() ?: return
        val uri = Uri.parse(source)
        playerControlView?.epgStartTime = epg.startTime.time
        if (channel.isOttDvr && !epg.isFake()) {
            player.setFixedDurationLiveUri(uri, epg.startTime.time, epg.endTime.time, epg.isCurrentEpg(), resetState)
        } else {
            player.setUri(uri, resetState)
        }
        updateControls()
    }

    fun startPlayback() {
        if (epg == null) return
        player.playWhenReady = true
        if (channel?.isOttDvr == true) mediaPositionSender.startSyncing()
    }

    fun pausePlayback() {
        player.playWhenReady = false
    }

    fun resetPlayerAfterException() {
        player.retry()
        player.playWhenReady = true
    }

    fun resetPlayerView() {
        playerView?.player = player
    }

    fun clearPlayerView() {
        playerView?.player = null
    }

    fun setControllerShownOnTouch(show: Boolean) {
        controllerShownOnTouch = show
        playerView?.shouldShowControllerOnTouch = show
    }

    fun setPlayerControlsEnabled(enabled: Boolean) {
        setControllerShownOnTouch(enabled)
        if (!enabled) hideControls()
    }

    fun showControls() {
        playerControlView?.show()
    }

    fun hideControls() {
        playerControlView?.hide()
    }

    /** Archive controls (replay, back to live) show only for OTT-DVR channels. */
    fun updateControls() {
        val controlView = playerControlView ?: return
        if (channel?.isOttDvr == true) showReplayAndLiveButtons(controlView) else hideReplayAndLiveButtons(controlView)
        updateLiveCaption(isNearLiveEdge)
    }

    fun updateLiveCaption(isLive: Boolean) {
        isLiveCaptionVisible = isLive
        liveIndicatorButton?.isSelected = isLive
    }

    fun setPreviewImage(previewImage: String) {
        playerView?.setPreviewImage(previewImage)
    }

    fun setOrientation(orientation: Int) {
        context?.setOrientation(orientation)
    }

    fun setFullscreenMode(isFullScreen: Boolean) {
        isInFullScreenMode = isFullScreen
        playerControlView?.thumbDescriptionEnabled = isFullScreen
        updateSkipNextButton()
        updateSkipPreviousButton()
    }

    fun updateSkipNextButton() {
        playerView?.skipNextVisible = isInFullScreenMode && showSkipNextButton
    }

    fun updateSkipPreviousButton() {
        playerView?.skipPrevVisible = isInFullScreenMode && showSkipPrevButton
    }

    fun mute() {
        setMuted(true)
    }

    fun unmute(apply: Boolean = true) {
        player.volume = 1f
        if (apply) setMuteState(MuteState.UNMUTE)
        playerControlView?.let { updateMuteButton(it) }
    }

    fun setMuted(apply: Boolean = true) {
        player.volume = 0f
        if (apply) setMuteState(MuteState.MUTE)
        playerControlView?.let { updateMuteButton(it) }
    }

    private fun setMuteState(state: MuteState) {
        muteState = state
        corePreferences.soundMuteState.putEnum(state)
    }

    fun updateMuteButton(controlView: PlayerControlView) {
        controlView.findViewById<View>(R.id.exo_mute)?.isSelected = isMuted
        playerView?.refreshVolumeIcon()
    }

    override fun onPlaybackException(e: ExoPlaybackException) {
        val exception = ExoPlayerErrors.toPlayerException(e)
        Timber.d(e, "player = $player, exception = $exception")
        playbackExceptionSubject.onNext(exception)
    }

    override fun onPlayerStateChanged(isPlaying: Boolean, state: Int) {
        playerStateSubject.onNext(PlaybackState(isPlaying, state))
        when {
            isPlaying && state == Player.STATE_READY -> tvPlayerAnalyticsHelper.onPlaybackStarted()
            !isPlaying -> if (channel?.isOttDvr == true) mediaPositionSender.sendPeriodicRequest()
        }
    }

    override fun getPeriodicPositionRequest(): MediaPositionRequest =
        MediaPositionRequest(epg?.id ?: 0, ContentType.EPG, (getOffset() / 1000).toInt())

    override fun getImmediatePositionRequest(): MediaPositionRequest =
        MediaPositionRequest(epg?.id ?: 0, ContentType.EPG, ((epg?.getDuration() ?: 0L) / 1000).toInt())

    override fun getOffset(): Long = player.currentPosition

    override fun onCallRinging() {
        needToStartPlayingAfterResume = false
        needToStartPlayingAfterCall = player.playWhenReady
        player.playWhenReady = false
    }

    override fun onCallStarted() {
        needToStartPlayingAfterCall = player.playWhenReady
        player.playWhenReady = false
    }

    override fun onCallEnded() {
        needToStartPlayingAfterResume = needToStartPlayingAfterCall
        player.playWhenReady = needToStartPlayingAfterCall
    }

    class PlaybackState(val playWhenReady: Boolean, val state: Int)

    interface DemoPlayPauseButtonListener {
        fun onDemoPlayPause()
    }

    companion object {
        private const val LIVE_EDGE_MS = 30_000L

        @JvmStatic
        var currentBitrate: MobileBitrate = AUTO()

        @JvmStatic
        fun showReplayAndLiveButtons(controlView: View) {
            controlView.findViewById<View>(R.id.exo_replay)?.visibility = View.VISIBLE
            controlView.findViewById<View>(R.id.exo_live)?.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hideReplayAndLiveButtons(controlView: View) {
            controlView.findViewById<View>(R.id.exo_replay)?.visibility = View.GONE
            controlView.findViewById<View>(R.id.exo_live)?.visibility = View.GONE
        }
    }
}
