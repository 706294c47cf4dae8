/*
 * A video player view that hosts an ExoPlayer output surface inside an aspect-ratio frame, with a
 * custom controller, artwork, a preview placeholder and gesture feedback for seeking, volume and
 * brightness. Setting `player` detaches the old player from the surface and event handler, then
 * attaches the new one and refreshes the controller and artwork. `ComponentsEventHandler` passes
 * player events on to the registered listeners and updates the artwork, aspect ratio and
 * play/pause button. Controller show and hide go through an overlay alpha animation, and the
 * private `playerControlsIsVisible` flag follows it to toggle the play/pause and skip buttons.
 * Volume and brightness gestures share one popup, which `MessageHandler` fades out two seconds
 * after the last adjustment.
 */
package com.quadenex.viewrightplayer2.ui.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.Animatable
import android.graphics.drawable.RippleDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.quadenex.viewrightplayer2.R
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.roundcornerprogressbar.RoundCornerProgressBar
import timber.log.Timber
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

/**
 * Also acts as a state listener of its controller, so controller show and hide drive the overlay
 * fade in `onControlsStateChanged`.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), CustomPlayerControlView.PlayerControlsStateListener {

    /**
     * Every assignment goes through `updatePlayerChanged`, which ignores the same instance and
     * otherwise moves the surface and the event handler from the old player to the new one.
     */
    var player: SimpleExoPlayer? by Delegates.observable<SimpleExoPlayer?>(null) {
        _, old, new -> updatePlayerChanged(old, new)
    }

    /**
     * Each change redraws the play/pause icon without animation. The buttons appear only when the
     * flag turns true while the buffering progress bar is GONE; in every other case play/pause and
     * both skip buttons are made INVISIBLE.
     */
    private var playerControlsIsVisible by Delegates.observable(false) {
        _, _, new -> updatePlayPauseButton(false)

        if (new) {
            val progressBar = findCachedViewById<ProgressBar>(R.id.playerProgress)
            if (progressBar.visibility == View.GONE) {
                playPauseButton?.visibility = View.VISIBLE
                updateSkipButtons()
                return@observable
            }
        }
        playPauseButton?.visibility = View.INVISIBLE
        findCachedViewById<ImageView>(R.id.skipPrev)?.visibility = View.INVISIBLE
        findCachedViewById<ImageView>(R.id.skipNext)?.visibility = View.INVISIBLE
    }

    // lazy views
    private val tvDebugView by lazy {
        findViewById<TextView>(R.id.tvDebugInfo)
    }
    private val playerControlsOverlay by lazy {
        findViewById<View>(R.id.playerControlsOverlay)
    }
    private val playPauseButton by lazy {
        findViewById<ImageView>(R.id.exo_play_pause)
    }
    private val skipNextButton by lazy {
        findViewById<ImageView>(R.id.skipNext)
    }
    private val skipPrevButton by lazy {
        findViewById<ImageView>(R.id.skipPrev)
    }
    private val volumeBrightnessControlProgress by lazy {
        findViewById<RoundCornerProgressBar>(R.id.volumeBrightnessControlProgressbar)
    }
    private val volumeBrightnessControl by lazy {
        findViewById<View>(R.id.volumeBrightnessControl)
    }
    private val volumeBrightnessControlIcon by lazy {
        findViewById<ImageView>(R.id.volumeBrightnessControlIcon)
    }
    private val contentFrame by lazy {
        findViewById<AspectRatioFrameLayout?>(R.id.playerContentFrame)
    }
    /**
     * Each drawable is built once and reused, so every later animation restarts the same instance.
     */
    private val animPauseToPlay by lazy {
        AnimatedVectorDrawableCompat.create(context, R.drawable.avd_pause_to_play)
    }
    private val animPlayToPause by lazy {
        AnimatedVectorDrawableCompat.create(context, R.drawable.avd_play_to_pause)
    }


    interface PlayerStateChangedListener {
        fun onPlayerStateChanged(isPlaying: Boolean, state: Int)
    }

    /**
     * While this is null, `updateSkipButtons` leaves the skip buttons as they are.
     */
    private var skipControlsActions: IPlayerSkipControlsActions? = null

    /**
     * Read by `updateSkipButtons` only when the controls become visible, so changing it has no
     * effect until the next show.
     */
    @JvmField
    var skipNextVisible = false
    @JvmField
    var skipPrevVisible = false


    enum class PlaybackControlVisibilityState {
        VISIBLE,
        INVISIBLE,
        CURRENT
    }

    interface IPlayerSkipControlsActions {
        fun onSkipNext()
        fun onSkipPrevious()
    }

    fun setOnSkipActionsClickListener(actions: IPlayerSkipControlsActions?) {
        this.skipControlsActions = actions
    }

    private var videoSurface : View? = null
    private var surface : Surface? = null
    private var eventHandler : ComponentsEventHandler? = null
    private var stateChangedListener : PlayerStateChangedListener? = null
    private var playbackExceptionListener : PlaybackExceptionListener? = null
    private var tapListener : PlayerViewTapListener? = null
    private var positionDiscontinuityListener : PlayerPositionDiscontinuityListener? = null
    private var debugTextViewHelper: DebugTextViewHelper? = null
    @AspectRatioFrameLayout.ResizeMode
    private var scaleMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
    /**
     * Default frame ratio, replaced by the video size in `onVideoSizeChanged` and read by
     * `setSurfaceType` and the AUTO mode of `setAspectRatioMode`.
     */
    private var aspectRatio = 1.6f
    private var showTimeoutMs = 5000
    private var hideOnTouch = true
    /**
     * -1 means the level has not yet been read from AudioManager; `adjustVolume` loads it on first
     * use and keeps it between gestures.
     */
    private var volumePercent = -1
    /**
     * -1 works the same way for brightness; `adjustBrightness` replaces it with the system setting
     * on first use.
     */
    private var brightnessPercent = -1f
    private var brightnessVolumeState = BrightnessVolumeControlState.NONE
    var shouldShowControllerOnTouch = true
    private var autoShow = false
    // 0 = SurfaceView, 1 = TextureView
    private var surfaceType = 0
    var controller: CustomPlayerControlView? = null

    private var artworkView: ImageView? = null
    private var volumeFadeAnimator: ViewPropertyAnimator? = null
    private var controlAnimator: ViewPropertyAnimator? = null
    /**
     * Posts the delayed fade-out of the volume/brightness popup; it holds this view only through a
     * weak reference.
     */
    private val messageHandler = MessageHandler(this)

    /**
     * Memoises `findViewById` results by id for `findCachedViewById`.
     */
    private var viewCache = hashMapOf<Int, View?>()

    enum class BrightnessVolumeControlState {
        BRIGHTNESS, VOLUME, NONE
    }

    /**
     * The flag is set in the start action, so the buttons are updated as soon as the fade begins,
     * not after the 300 ms animation.
     */
    override fun onControlsStateChanged() {
        // The overlay follows the controller, which reports both show and hide here.
        val visible = controller?.isVisible == true
        playerControlsOverlay?.animate()
            ?.alpha(if (visible) 1f else 0f)
            ?.withStartAction {
                playerControlsIsVisible = visible
            }
            ?.setDuration(300)
            ?.start()
    }


    /**
     * Shows each skip button according to its flag, but only when skip actions are registered.
     */
    private fun updateSkipButtons() {
        skipControlsActions?.let { _ ->
            findCachedViewById<ImageView>(R.id.skipNext)?.visibility =
                if (skipNextVisible) View.VISIBLE else View.INVISIBLE
            findCachedViewById<ImageView>(R.id.skipPrev)?.visibility =
                if (skipPrevVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Valid only for the TextureView surface type (1); with a SurfaceView both accessors throw
     * InvalidSurfaceUsageException. Assigning null is ignored.
     */
    var surfaceTexture: SurfaceTexture?
        get() = if (surfaceType == 1) {
            (videoSurface as TextureView?)?.surfaceTexture
        } else
            throw InvalidSurfaceUsageException()
        set(value) {
            if (surfaceType != 1) {
                throw InvalidSurfaceUsageException()
            }

            value?.let { (videoSurface as TextureView?)?.setSurfaceTexture(it) }
        }

    /**
     * False when the TextureView has not been created yet; it throws for the SurfaceView type,
     * like `surfaceTexture`.
     */
    val surfaceTextureAvailable: Boolean
        get() = if (surfaceType == 1) {
            (videoSurface as TextureView?)?.isAvailable ?: false
        } else throw InvalidSurfaceUsageException()


    /**
     * External listener; the internal TextureView listener from `setSurfaceType` forwards every
     * callback to it after doing its own surface work.
     */
    var surfaceTextureListener: TextureView.SurfaceTextureListener? = null
        get() = if (surfaceType == 1) {
            field
        } else
            throw InvalidSurfaceUsageException()
        set(value) {
            if (surfaceType == 1) {
                field = value
            } else
                throw InvalidSurfaceUsageException()
        }

    /**
     * Hides the artwork whenever a video renderer has a track selected. Otherwise it shows the
     * first embedded picture found in the selected formats' metadata and sizes the frame to that
     * picture's ratio.
     */
    private fun updateArtwork() {
        val player = player ?: return
        val selections = player.currentTrackSelections

        // A selected video track hides the artwork
        val hasVideoSelection = (0 until selections.length)
            .filter { player.getRendererType(it) == C.TRACK_TYPE_VIDEO }
            .map { selections.get(it) }
            .any { it != null }

        if (hasVideoSelection) {
            artworkView?.let {
                it.setImageResource(android.R.color.transparent)
                it.visibility = View.INVISIBLE
            }
            return
        }

        // Walks every selected format of every renderer and keeps the first bitmap that decodes;
        // if none decodes, the artwork view is left unchanged.
        val bitmap = (0 until selections.length)
            .mapNotNull { selections.get(it) }
            .flatMap { selection ->
                (0 until selection.length())
                    .mapNotNull { selection.getFormat(it).metadata }
                    .mapNotNull { extractArtwork(it) }
            }
            .firstOrNull()

        if (bitmap != null) {
            val artworkWidth = bitmap.width
            val artworkHeight = bitmap.height
            if (artworkWidth < 0 || artworkHeight < 0) {
                return
            }
            // A 600x300 picture, for example, sets the frame ratio to 600/300 = 2.0.
            contentFrame?.setAspectRatio(artworkWidth.toFloat() / artworkHeight)
            artworkView?.let {
                it.setImageBitmap(bitmap)
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Nulls the helper as well as stopping it, so the next `showDebugView` builds a new one for
     * the current player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        debugTextViewHelper?.stop()
        debugTextViewHelper = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }


    /**
     * @return True if the event was handled, false otherwise.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        // Any trackball movement forces the controller to show; it returns false only when there
        // is no controller.
        if (controller == null) {
            return false
        }
        updateControllerVisibility(true)
        return true
    }

    /**
     * Every call restarts the two-second hide timer and cancels a running fade-out. A new fade-in
     * starts only when none is running, so repeated gesture steps keep the popup fully visible.
     */
    private fun showBrightnessVolumeControl() {
        val volumeBrightnessControl = volumeBrightnessControl ?: return
        val volumeBrightnessControlIcon = volumeBrightnessControlIcon ?: return

        volumeBrightnessControlIcon.visibility = View.VISIBLE
        messageHandler.removeMessages(message_what)
        controlAnimator?.cancel()
        controlAnimator = null
        val msg = messageHandler.obtainMessage(message_what)
        messageHandler.sendMessageDelayed(msg, message_delay)
        if (volumeFadeAnimator == null) {
            volumeFadeAnimator = animateViewAlpha(volumeBrightnessControl, 1f) {
                volumeFadeAnimator = null
            }
        }
    }

    /**
     * Fades the seek indicator in, then schedules the fade-out 1200 ms later.
     */
    private fun showRewindIcon(rippleView: View) {
        animateViewAlpha(rippleView, 1f)
        rippleView.postDelayed({
            animateViewAlpha(rippleView, 0f)
        }, 1200)
    }

    /**
     * The hotspot is given relative to the ripple view, so the ripple spreads from the touch
     * point. The pressed state is held for 150 ms so the ripple plays without a real touch.
     */
    private fun forceRippleAnimation(rippleView: View, xPos: Float, yPos: Float) {
        if (Build.VERSION.SDK_INT >= 21) {
            val background = rippleView.background
            if (background is RippleDrawable) {
                background.setHotspot(xPos - rippleView.x, yPos - rippleView.y)
            }
        }
        rippleView.isPressed = true
        postDelayed({
            rippleView.isPressed = false
        }, 150)
    }

    private fun updatePlayerChanged(prevPlayer: SimpleExoPlayer?, newPlayer: SimpleExoPlayer?) {
        if (prevPlayer == newPlayer) {
            return
        }
        val video = videoSurface
        // `is SurfaceView?` also matches null, so with no surface yet this first branch runs with
        // a null view.
        when (video) {
            is SurfaceView? ->
                prevPlayer?.clearVideoSurfaceView(video)
            is TextureView? ->
                prevPlayer?.clearVideoSurface(surface)
        }

        eventHandler?.let {
            prevPlayer?.removeListener(it)
            prevPlayer?.removeVideoListener(it)
        }

        controller?.setPlayer(newPlayer)

        when (video) {
            is SurfaceView? -> {
                newPlayer?.setVideoSurfaceView(video)
            }
            is TextureView? -> {
                // When the texture is not yet available, nothing is attached here;
                // `onSurfaceTextureAvailable` attaches the surface to whatever player is set at
                // that time.
                if (video != null && video.isAvailable) {
                    surface = Surface(video.surfaceTexture)
                    newPlayer?.setVideoSurface(surface)
                }
            }
        }
        // A new handler is made for each player, and the old one was removed from the previous
        // player above, so events come from only the current player.
        val handler = ComponentsEventHandler()
        eventHandler = handler
        newPlayer?.addVideoListener(handler)
        newPlayer?.addListener(handler)
        updateControllerVisibility(false)
        updateArtwork()
    }

    /**
     * Receives player and video events for the current player and passes errors, state changes and
     * position discontinuities to the listeners registered on the view.
     */
    inner class ComponentsEventHandler : Player.EventListener, VideoListener {

        override fun onPlayerError(error: ExoPlaybackException) {
            playbackExceptionListener?.onPlaybackException(error)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
            updateArtwork()
        }

        /**
         * Hides play/pause during buffering and shows it again only if the controller is on
         * screen, before notifying the state listener.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_BUFFERING) {
                playPauseButton?.visibility = View.INVISIBLE
            } else {
                if (controller?.isShown == true) {
                    playPauseButton?.visibility = View.VISIBLE
                }
            }
            stateChangedListener?.onPlayerStateChanged(playWhenReady, playbackState)
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onPositionDiscontinuity(reason: Int) {
            positionDiscontinuityListener?.onPositionDiscontinuity()
        }

        /**
         * Uses the pixel aspect to get the display ratio: 1920x1080 with a pixel ratio of 1.0
         * gives about 1.78. A height of 0 falls back to 1.
         */
        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            val frame = contentFrame ?: return
            aspectRatio = if (height == 0) 1f
            else width * pixelWidthHeightRatio / height
            frame.setAspectRatio(aspectRatio)
        }

        override fun onSeekProcessed() {
        }
    }

    /**
     * Shows the action for the current state: the pause icon while playing, the play icon
     * otherwise. With animation on API 21 and above it plays the matching transition instead of
     * swapping a static image.
     */
    private fun updatePlayPauseButton(withAnimation: Boolean) {
        val player = player
        val playing = player != null && player.isPlaying
        if (Build.VERSION.SDK_INT >= 21 && withAnimation) {
            val animatedDrawable = (if (playing) animPlayToPause else animPauseToPlay)
            playPauseButton?.setImageDrawable(animatedDrawable)
            // `mutate` keeps the animation state of this drawable from being shared with other
            // drawables loaded from the same resource.
            animatedDrawable?.mutate()
            animatedDrawable?.start()
        } else {
            if (playing) {
                playPauseButton?.setImageResource(R.drawable.player_pause)
            } else {
                playPauseButton?.setImageResource(R.drawable.player_play)
            }
        }
    }

    /**
     * Shows the controller when forced, when it is already visible with no timeout, or when
     * autoShow is on and the player is idle, ended or not playing. Only in the autoShow case is
     * the show marked as animated, which `showController` turns into a zero timeout so the
     * controller stays up.
     */
    private fun updateControllerVisibility(force: Boolean) {
        controller ?: return

        val playerConrollerAlreadyShown = controller?.let {
            it.isVisible && it.showTimeoutMs <= 0
        } ?: false

        var shouldShowController = false
        player?.let {
            val playbackState = it.playbackState
            shouldShowController =
                autoShow && (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED || !it.isPlaying)
        }

        if (force || playerConrollerAlreadyShown || shouldShowController) {
            this.showController(shouldShowController)
        }
    }

    /**
     * Returns the first ID3 APIC picture in the metadata, decoded with BitmapFactory; frames after
     * the first picture are not examined.
     */
    private fun extractArtwork(metadata: Metadata): Bitmap? {
        for (i in 0 until metadata.length()) {
            val frame = metadata.get(i)
            if (frame is ApicFrame) {
                val pictureData: ByteArray = frame.pictureData
                return BitmapFactory.decodeByteArray(pictureData, 0, pictureData.size)
            }
        }
        return null
    }

    /**
     * Returns early only when the type is unchanged and a surface view already exists. Otherwise
     * it swaps in a new SurfaceView (0) or TextureView (1) at child index 0 of the content frame,
     * beneath the other children.
     */
    private fun setSurfaceType(surfaceType: Int) {
        if (this.surfaceType == surfaceType) {
            if (videoSurface != null) return
        }

        this.surfaceType = surfaceType

        // Without a content frame the new type is still recorded, but no surface view is created.
        contentFrame ?: return

        contentFrame?.removeView(videoSurface)

        contentFrame?.setAspectRatio(aspectRatio)
        contentFrame?.resizeMode = scaleMode

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val currentSurface: View

        if (surfaceType == 0) {
            currentSurface = SurfaceView(context)
        } else {
            currentSurface = TextureView(context)

            // Connects the player to the texture when the texture becomes available and releases
            // it on destroy, forwarding each callback to `surfaceTextureListener`.
            currentSurface.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        texture: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        surface = Surface(texture)
                        player?.setVideoSurface(surface)
                        surfaceTextureListener?.onSurfaceTextureAvailable(texture, width, height)
                    }

                    override fun onSurfaceTextureSizeChanged(
                        texture: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        surfaceTextureListener?.onSurfaceTextureSizeChanged(texture, width, height)
                    }

                    // With no external listener the texture counts as destroyed. With one, that
                    // listener's return value decides, and only a true result clears the player's
                    // surface.
                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                        var destroyed = true
                        if (surfaceTextureListener != null) {
                            destroyed = surfaceTextureListener?.onSurfaceTextureDestroyed(texture) ?: false
                        }

                        if (destroyed) {
                            player?.clearVideoSurface(surface)
                            surface = null
                            return true
                        }
                        return false
                    }

                    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
                        surfaceTextureListener?.onSurfaceTextureUpdated(texture)
                    }
                }
        }
        currentSurface.layoutParams = params
        contentFrame?.addView(currentSurface, 0)
        videoSurface = currentSurface
    }

    /**
     * Hit-tests the raw event position against each visible control's drawing rect offset by its
     * window location. The first hit consumes the event and clicks the control on ACTION_UP only.
     * Events that hit nothing are dispatched through this view's hierarchy.
     */
    fun handleTouchOnControls(e: MotionEvent) {
        val hittableViews = arrayOf<ImageView?>(
            playPauseButton,
            skipNextButton,
            skipPrevButton,
            volumeBrightnessControlIcon)
        var handled = false
        for (view in hittableViews) {
            view ?: continue
            var hit = false

            if (view.visibility == View.VISIBLE) {
                val hitRect = Rect()
                val location = IntArray(2)
                view.getDrawingRect(hitRect)
                view.getLocationInWindow(location)
                hitRect.offset(location[0], location[1])
                hit = hitRect.contains(e.rawX.toInt(), e.rawY.toInt())
            }

            if (hit) {
                if (e.action == MotionEvent.ACTION_UP) {
                    view.callOnClick()
                }
                handled = true
                break
            }
        }

        if (!handled) {
            dispatchTouchEvent(e)
        }
    }

    /**
     * The helper is created only when both a player and the debug TextView exist; otherwise it
     * returns without showing anything.
     */
    fun showDebugView() {
        if (debugTextViewHelper == null) {
            debugTextViewHelper = DebugTextViewHelper(player ?: return, tvDebugView ?: return)
        }

        debugTextViewHelper?.start()
        tvDebugView?.visibility = View.VISIBLE
    }

    fun isDebugViewVisible(): Boolean
        = tvDebugView?.visibility == View.VISIBLE

    fun hideDebugView() {
        debugTextViewHelper?.stop()
        tvDebugView?.visibility = View.GONE
    }

    /**
     * Loads the image with Glide into the placeholder view, which is looked up through the view
     * cache.
     */
    fun setPreviewImage(previewImage: String) {
        Glide.with(context).load(previewImage)
            .into(findCachedViewById<ImageView>(R.id.videoPlaceholder))
    }

    /**
     * After the overlay fade-in finishes, it shows the controller with a zero timeout when
     * `animated` is true, so the controller stays up, or with the configured timeout otherwise.
     */
    fun showController(animated: Boolean) {
        val animationEndBlock = Runnable {
            if (controller == null) return@Runnable

            controller?.showTimeoutMs = if (animated) 0 else this.showTimeoutMs
            controller?.show()
            playerControlsIsVisible = true
        }
        playerControlsOverlay?.animate()
            ?.alpha(1f)
            ?.setDuration(300)
            ?.withEndAction(animationEndBlock)
            ?.start()
    }

    /**
     * The controller is hidden at the start of the overlay fade-out, not at its end.
     */
    fun hideController() {
        playerControlsOverlay?.animate()
            ?.withStartAction {
                controller?.hide()
                playerControlsIsVisible = false
            }
            ?.alpha(0f)
            ?.setDuration(300)
            ?.start()
    }

    /**
     * Keeps the video surface view's visibility in step with this view.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        videoSurface?.visibility = visibility
    }

    fun setPlaybackExceptionListener(p: PlaybackExceptionListener?) {
        playbackExceptionListener = p
    }

    fun setPlayerPositionDiscontinuity(r: PlayerPositionDiscontinuityListener?) {
        positionDiscontinuityListener = r
    }

    fun setPlayerViewTapListener(q: PlayerViewTapListener?) {
        tapListener = q
    }

    fun setPlayerStateChangedListener(o: PlayerStateChangedListener?) {
        stateChangedListener = o
    }

    /**
     * Registers this view as a state listener of the new controller and hands it the current
     * player.
     */
    fun setPlayerControlView(controller: CustomPlayerControlView?) {
        this.controller = controller
        this.controller?.addStateListener(this)
        controller?.setPlayer(player)
    }

    /**
     * Reads the styled attributes, inflates the root layout and creates the video surface. It then
     * takes the controller from the layout or puts one in place of the placeholder. Finally it
     * wires the popup icon and skip clicks and starts with the controls hidden.
     */
    init {
        if (!isInEditMode) {
            var controllerLayoutId: Int
            var rootViewId = R.layout.player_view
            var useController = true

            if (attrs != null) {
                val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0)
                try {
                    scaleMode = typedArray.getInt(R.styleable.PlayerView_scaleMode, scaleMode)
                    aspectRatio = typedArray.getFloat(R.styleable.PlayerView_aspectRatio, aspectRatio)
                    autoShow = typedArray.getBoolean(R.styleable.PlayerView_autoShow, autoShow)
                    showTimeoutMs = typedArray.getInt(R.styleable.PlayerView_showTimeout, showTimeoutMs)
                    hideOnTouch = typedArray.getBoolean(R.styleable.PlayerView_hideOnTouch, hideOnTouch)
                    surfaceType = typedArray.getInt(R.styleable.PlayerView_surfaceType, surfaceType)
                    rootViewId = typedArray.getResourceId(R.styleable.PlayerView_layoutId, rootViewId)
                    controllerLayoutId =
                        typedArray.getResourceId(R.styleable.PlayerView_controllerLayoutId, -1)
                    useController = typedArray.getBoolean(R.styleable.PlayerView_use_controller, true)
                } finally {
                    typedArray.recycle()
                }
            } else {
                controllerLayoutId = -1
            }

            LayoutInflater.from(context).inflate(rootViewId, this)

            // On one specific device model at API level 26, a TextureView is used whatever surface
            // type the attributes ask for.
            if (Build.BRAND.contains("XIAOMI", ignoreCase = true) &&
                Build.MODEL.contains("MIBOX3", ignoreCase = true) &&
                Build.VERSION.SDK_INT == 26) {
                Timber.d("WARNING: Use textureview!!!")
                setSurfaceType(1)
            } else {
                setSurfaceType(surfaceType)
            }

            val controllerFromLayout = findViewById<CustomPlayerControlView?>(R.id.playerController)
            val controllerPlaceholder = findViewById<View?>(R.id.playerControllerPlaceholder)
            artworkView = findViewById(R.id.playerArtwork)

            if (controllerFromLayout != null) {
                controller = controllerFromLayout
            } else if (controllerPlaceholder != null) {
                (controllerPlaceholder.parent as ViewGroup).run {
                    // The new controller is added at the placeholder's former index, so it keeps
                    // the placeholder's position among its siblings.
                    if (useController) {
                        controller =
                            if (controllerLayoutId != -1) LayoutInflater.from(context)
                                .inflate(controllerLayoutId, null) as CustomPlayerControlView else
                                CustomPlayerControlView(context)
                        val index = indexOfChild(controllerPlaceholder)
                        removeView(controllerPlaceholder)
                        addView(controller, index)
                    } else {
                        controller = null
                        removeView(controllerPlaceholder)
                    }
                }
            }

            controller?.addStateListener(this)

            // With no controller a zero timeout is kept, so later timeout calls carry no auto-hide
            // delay.
            if (controller == null) {
                showTimeoutMs = 0
            }

            // The popup icon acts only in VOLUME mode, where it toggles mute: a player volume of 0
            // becomes 1 and any other value becomes 0.
            volumeBrightnessControlIcon?.setOnClickListener {
                volumeBrightnessControlIcon?.let {
                    if (it.visibility == View.VISIBLE) {
                        when (brightnessVolumeState) {
                            BrightnessVolumeControlState.VOLUME ->
                                player?.volume = if (player?.volume == 0F) 1F else 0F
                            else -> {}
                        }
                    }
                }
            }

            // Each skip click also restarts the controller timeout, so the controls stay up for
            // another full period.
            skipNextButton?.setOnClickListener {
                skipControlsActions?.onSkipNext()
                controller?.setShowTimeoutMs(showTimeoutMs)
            }

            skipPrevButton?.setOnClickListener {
                skipControlsActions?.onSkipPrevious()
                controller?.setShowTimeoutMs(showTimeoutMs)
            }
            // Starts the overlay fading to transparent and the controller hidden until something
            // shows it.
            hideController()
        }
    }


    /**
     * AUTO fixes the height below a 1.5 ratio and the width otherwise: 4:3 (1.33) fixes the height
     * and 16:9 (1.78) fixes the width. Other modes are ignored.
     */
    fun setAspectRatioMode(aspectRatioMode: AspectRatioMode) {
        val frame = contentFrame ?: return
        when (aspectRatioMode) {
            AspectRatioMode.ASPECT_RATIO_AUTO -> frame.resizeMode =
                if (aspectRatio < 1.5f) AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT else AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            AspectRatioMode.ASPECT_RATIO_16_9 -> frame.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            AspectRatioMode.ASPECT_RATIO_4_3 -> frame.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            else -> {}
        }
    }

    interface PlaybackExceptionListener {
        fun onPlaybackException(e: ExoPlaybackException)
    }

    interface PlayerViewTapListener {
        fun onPlayerViewTapped()
    }

    interface PlayerPositionDiscontinuityListener {
        fun onPositionDiscontinuity()
    }

    /**
     * The callback returns whether the state changed; only then is the icon animated. The
     * controller timeout is restarted on every click.
     */
    fun setPlayPauseClickListener(onClick: () -> Boolean) {
        playPauseButton?.setOnClickListener {
            if (onClick()) updatePlayPauseButton(true)
            controller?.setShowTimeoutMs(showTimeoutMs)
        }
    }

    /**
     * Always notifies the tap listener first. It returns false only when there is no controller,
     * and true in every other case, whether or not visibility changed.
     */
    fun toggleController(): Any {
        tapListener?.onPlayerViewTapped()
        controller ?: return false

        if (controller?.isVisible == false && shouldShowControllerOnTouch) {
            updateControllerVisibility(true)
        } else if (controller?.isVisible == true && hideOnTouch) {
            hideController()
            return true
        }
        return true
    }

    fun showVideoPlaceholder() {
        findCachedViewById<ImageView>(R.id.videoPlaceholder).visibility = View.VISIBLE
    }

    fun hideVideoPlaceholder() {
        findCachedViewById<ImageView>(R.id.videoPlaceholder).visibility = View.GONE
    }

    /**
     * Moves back 10 seconds per step and clamps at 0: at 25000 ms with 3 steps, 25000 - 30000 is
     * negative, so it seeks to 0.
     */
    fun rewind(rewindTimes: Int) {
        player?.let {
            val newPos: Long = it.currentPosition - (10 * 1000L * rewindTimes)
            if (newPos <= 0) {
                it.seekTo(0)
            } else {
                it.seekTo(newPos)
            }
        }
    }

    /**
     * Moves forward 10 seconds per step and clamps to the player's duration.
     */
    fun fastForward(rewindTimes: Int) {
        player?.let {
            val newPos: Long = it.currentPosition + (10 * 1000L * rewindTimes)
            if (newPos > it.duration) {
                it.seekTo(it.duration)
            } else {
                it.seekTo(newPos)
            }
        }
    }

    /**
     * Only shows the forward-seek feedback (icon group, ripple at x/y, seconds label, animated
     * arrow); it does not seek. If a step would pass the duration, the callback runs and nothing
     * is shown.
     */
    fun setRewindForwardStep(rewindTimes: Int, x: Float, y: Float, doWhenCantScrollMore: () -> Unit = {}) {
        val local = player ?: return
        hideController()
        if ((local.currentPosition + (10 * 1000L * rewindTimes)) > local.duration) {
            doWhenCantScrollMore.invoke()
            return
        }
        val rewindForward = findCachedViewById<LinearLayout>(R.id.groupForward)
        showRewindIcon(rewindForward)
        forceRippleAnimation(findCachedViewById(R.id.rightRipple), x, y)
        val rewindSeconds = findCachedViewById<TextView>(R.id.textForward)
        rewindSeconds.text = context.getString(R.string.rewind_seconds, 10 * rewindTimes)
        val rewindImageForward = findCachedViewById<AppCompatImageView>(R.id.rewindForward)
        (rewindImageForward.drawable as Animatable).start()
    }

    /**
     * Backward counterpart that likewise does not seek. Landing exactly on 0 also counts as unable
     * to go further, so the callback runs.
     */
    fun seekBackward(rewindTimes: Int, x: Float, y: Float, doWhenCantScrollMore: () -> Unit) {
        val local = player ?: return
        hideController()
        if ((local.currentPosition - (10 * 1000L * rewindTimes)) <= 0) {
            doWhenCantScrollMore.invoke()
            return
        }
        val rewindBackward =
            findCachedViewById<LinearLayout>(R.id.groupBackward)
        showRewindIcon(rewindBackward)
        forceRippleAnimation(findCachedViewById(R.id.leftRipple), x, y)
        val rewindSeconds = findCachedViewById<TextView>(R.id.textBackward)
        rewindSeconds.text = context.getString(R.string.rewind_seconds, 10 * rewindTimes)
        val rewindImageBackward = findCachedViewById<AppCompatImageView>(R.id.rewindBackward)
        (rewindImageBackward.drawable as Animatable).start()
    }

    /**
     * A muted player (volume 0) always gets the mute icon. Otherwise the percent picks the icon: 0
     * mute, 1 to 40 low, 41 to 80 normal, above 80 high.
     */
    private fun getVolumeIconRes(volume: Int): Int {
        val finalVolume = when {
            player?.volume == 0F -> 0
            else -> volume
        }
        return when (finalVolume) {
            0 -> R.drawable.player_volume_mute
            in 1..40 -> R.drawable.player_volume_low
            in 41..80 -> R.drawable.player_volume_normal
            else -> R.drawable.player_volume_high
        }
    }

    fun refreshVolumeIcon() {
        if (brightnessVolumeState == BrightnessVolumeControlState.VOLUME) {
            volumeBrightnessControlIcon?.setImageResource(getVolumeIconRes(volumePercent))
        }
    }

    fun showProgressBar() {
        val progressBar = findCachedViewById<ProgressBar>(R.id.playerProgress)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Also hides the controller. The flag is then set from `isShown`, so the observer runs and
     * hides the play/pause and skip buttons when the controller is off screen.
     */
    fun hideProgressBar() {
        findCachedViewById<ProgressBar>(R.id.playerProgress).visibility = View.GONE
        controller?.hide()
        playerControlsIsVisible = controller?.isShown == true
    }

    /**
     * The controller gets first chance at media keys; only unhandled keys go to the normal
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return (controller?.dispatchMediaKeyEvent(event) ?: false) || super.dispatchKeyEvent(event)
    }

    /**
     * The delta is in pixels relative to the popup bar height. With a 400 px bar, a delta of 100
     * adds 25 percent. The first call starts from the stream level, e.g. 7 of 15 gives 46. The
     * stream is then set to max * percent / 100, e.g. 15 * 71 / 100 = 10.
     */
    fun adjustVolume(volumeDelta: Float) {
        val volumeBrightnessControlProgressbar = volumeBrightnessControlProgress ?: return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (volumePercent == -1) {
            volumePercent =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / maxVolume
        }
        volumePercent += (volumeDelta / volumeBrightnessControlProgressbar.measuredHeight * 100).toInt()
        volumePercent = Util.constrainValue(volumePercent, 0, 100)

        try {
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                maxVolume * volumePercent / 100,
                0
            )
        } catch (e: SecurityException) {
            // Setting the stream volume can throw SecurityException; it is only logged, and the
            // popup still updates.
            Timber.d(
                e,
                "Notification policy access is not granted."
            )
        }
        // Resets the player's own gain to full, which also cancels a mute set through the popup
        // icon.
        player?.volume = 1f
        volumeBrightnessControlProgressbar.progress = volumePercent.toFloat()

        volumeBrightnessControlIcon?.setImageResource(getVolumeIconRes(volumePercent))
        volumeBrightnessControlIcon?.isClickable = true
        showBrightnessVolumeControl()
        brightnessVolumeState = BrightnessVolumeControlState.VOLUME
    }

    /**
     * Holds the view weakly so a pending delayed message does not keep a detached view alive. When
     * the message arrives, it fades the popup out, hides its icon and clears the control state.
     */
    private class MessageHandler(playerView: PlayerView) : Handler() {
        private val playerViewRef: WeakReference<PlayerView> = WeakReference(playerView)

        override fun handleMessage(msg: Message) {
            playerViewRef.get()?.run {
                if (msg.what == message_what) {
                    val control = volumeBrightnessControl ?: return
                    val icon = volumeBrightnessControlIcon ?: return

                    controlAnimator = animateViewAlpha(control, 0f) {
                        icon.visibility = View.INVISIBLE
                        controlAnimator?.cancel()
                        brightnessVolumeState = BrightnessVolumeControlState.NONE
                    }
                }
            }
        }
    }

    /**
     * The context must be an Activity, since the window brightness attribute is set directly on a
     * 0..1 scale. The delta uses the bar height as in `adjustVolume`: starting at 70 with +200 px
     * on a 400 px bar gives 120, which is clamped to 100, i.e. 1.0.
     */
    fun adjustBrightness(volumeDelta: Float) {
        val volumeBrightnessControlProgressbar = volumeBrightnessControlProgress ?: return
        if (brightnessPercent == -1f) {
            // Assume user has used the system-wide brightness controls and get the latest value to scale from.
            brightnessPercent = getScreenBrightnessPercent(context).toFloat()
            if (brightnessPercent == -1f) {
                // Start somewhere reasonable.
                brightnessPercent = 70f
            }
        }

        brightnessPercent += volumeDelta / volumeBrightnessControlProgressbar.measuredHeight * 100
        brightnessPercent = Util.constrainValue(brightnessPercent, 0f, 100f)
        val window = (context as Activity).window
        val attributes = window.attributes
        attributes.screenBrightness = brightnessPercent / 100
        window.attributes = attributes
        volumeBrightnessControlProgressbar.progress = brightnessPercent
        volumeBrightnessControlIcon?.setImageResource(R.drawable.brightness)
        volumeBrightnessControlIcon?.isClickable = false
        showBrightnessVolumeControl()
        brightnessVolumeState = BrightnessVolumeControlState.BRIGHTNESS
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails only where the result is used. A
     * null lookup is stored, but `getOrPut` treats it as absent and searches again on the next
     * call.
     */
    fun <T : View> findCachedViewById(id: Int): T {
        return viewCache.getOrPut(id) {
            findViewById(id)
        } as T
    }

    companion object {
        /**
         * The message code marks the popup hide message, and the delay is the 2000 ms of
         * inactivity before the popup fades.
         */
        private const val message_what = 1307
        private const val message_delay = 2000L

        /**
         * Scales the 0..255 system brightness setting to a percentage with integer math; the 180
         * default gives 180 * 100 / 255 = 70.
         */
        fun getScreenBrightnessPercent(context: Context) =
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                180
            ) * 100 / 255

        /**
         * Starts the fade right away and returns the animator so callers can cancel it. The end
         * action runs only when the animation completes.
         */
        fun animateViewAlpha(
            view: View,
            alpha: Float,
            time: Long = 300,
            endAction: (() -> Unit) = {}
        ): ViewPropertyAnimator {
            val animation = view.animate().alpha(alpha).setDuration(time).withEndAction {
                endAction.invoke()
            }
            animation.start()
            return animation
        }
    }
}
