/*
 * Shows a media playback notification while the host is paused behind a dark or locked screen, and
 * removes it once the user is back. initialize builds a PlayerNotificationManager and has to run
 * before the lifecycle events, because each handler does nothing until it has. On pause with the
 * screen off or the keyguard up, the host's NotificationData sets the color, the seek steps and a
 * listener, and then the player is attached. Resuming with the screen on and unlocked, the
 * ACTION_USER_PRESENT broadcast and destroy each detach the player again. Notification events pass
 * through a wrapper that tracks notificationShown, and taps go through PlayerControlDispatcher.
 */
package com.tordaria.zabava.v4.ui.player.view

import android.app.KeyguardManager
import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.tordaria.zabava.v4.app4.R
import java.io.File

/**
 * Класс для управления нотификейшеном. Создает и управляет настройками нотификейшена
 * **/
class PlaybackNotificationHelper(private val callback: Callback) : LifecycleObserver {

    private lateinit var context: Context
    private lateinit var playerNotificationManager: PlayerNotificationManager
    private lateinit var powerManager: PowerManager
    private lateinit var keyguardManager: KeyguardManager

    /**
     * Set at the end of initialize; every lifecycle handler checks it, because the lateinit fields
     * would throw before then.
     */
    private var initialized = false
    /**
     * Data from the pause that last attached the player; dispatchSeekTo reads it, and a cancelled
     * notification clears it.
     */
    private var notificationData: NotificationData? = null
    private val lockScreenReceiver = LockScreenReceiver()
    /** The listener the manager's notification events go to; the manager takes its listener once, at creation. */
    private var activeNotificationListener: PlayerNotificationManager.NotificationListener? = null

    /**
     * True between a posted event and a cancelled event from the manager; here only
     * PlaybackNotificationListener sets it.
     */
    var notificationShown = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onFragmentCreate() {
        // The receiver is registered only if initialize ran before this event; destroy unregisters
        // it under the same check.
        if (initialized) {
            val filters = IntentFilter().apply {
                addAction(Intent.ACTION_USER_PRESENT)
            }
            context.registerReceiver(lockScreenReceiver, filters)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onFragmentDestroy() {
        if (initialized) {
            context.unregisterReceiver(lockScreenReceiver)
            releasePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onFragmentPause() {
        // Pausing with the screen on and unlocked, such as when moving to another screen, shows no
        // notification.
        if (!initialized || !shouldShowNotification()) {
            return
        }

        // A null from the host also skips the notification.
        val data = callback.getNotificationData() ?: return

        val player = data.player
        val color = data.color
        val showFFRewindButtons = data.showFFRewindButtons
        val notificationListener = data.notificationListener

        // With no color given, the manager's color settings are left as they were.
        color?.let {
            playerNotificationManager.setColor(it)
            playerNotificationManager.setColorized(true)
        }

        // With the buttons on, fast-forward is 15 s (0 for live streams) and rewind is 5 s. With
        // them off, both steps are 0, and a step of 0 leaves that action out of the notification.
        if (showFFRewindButtons) {
            applySeekIncrement(playerNotificationManager)
            playerNotificationManager.setRewindIncrementMs(5_000L)
        } else {
            playerNotificationManager.setFastForwardIncrementMs(0)
            playerNotificationManager.setRewindIncrementMs(0)
        }

        // A new wrapper is made on every such pause. It is set before setPlayer so the first
        // posted event already reaches it.
        activeNotificationListener = PlaybackNotificationListener(notificationListener)

        // Attaching the player makes the manager post the notification.
        playerNotificationManager.setPlayer(player)

        notificationData = data
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onFragmentResume() {
        // Back in the foreground with the screen on and unlocked, the notification goes away.
        if (initialized && !shouldShowNotification()) {
            releasePlayer()
        }
    }

    /**
     * The manager's own listener forwards to activeNotificationListener. That field is null until
     * the first pause that shows a notification, so earlier events are dropped.
     */
    fun initialize(
        context: Context,
        mediaSessionToken: MediaSessionCompat.Token,
        mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter
    ) {
        this.context = context
        powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        val notificationManager = PlayerNotificationManager.createWithNotificationChannel(
            context,
            CHANNEL_ID,
            R.string.player_background_playback_channel_name,
            R.id.playback_notification_id,
            mediaDescriptionAdapter,
            object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    activeNotificationListener?.onNotificationCancelled(notificationId, dismissedByUser)
                }

                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    activeNotificationListener?.onNotificationPosted(notificationId, notification, ongoing)
                }
            }
        )

        // Only play/pause actions are offered: previous/next and stop are turned off, and taps go
        // through the custom dispatcher.
        notificationManager.apply {
            setUseNavigationActions(false)
            setUseStopAction(false)
            setUsePlayPauseActions(true)

            setSmallIcon(R.drawable.notification_icon)
            setMediaSessionToken(mediaSessionToken)
            setControlDispatcher(PlayerControlDispatcher())
        }

        this.playerNotificationManager = notificationManager

        initialized = true
    }

    /** Настройка шага перемотки вперед в нотификации, для прямого эфира перемотка вперед отключена **/
    private fun applySeekIncrement(notificationManager: PlayerNotificationManager) {
        // The live check is asked of the callback each time, so a later call can switch the step.
        if (callback.isLiveStream()) {
            notificationManager.setFastForwardIncrementMs(0)
        } else {
            notificationManager.setFastForwardIncrementMs(FF_REWIND_INCREMENT_MS)
        }
    }

    /**
     * Holds one entry: the last URL whose bitmap Glide delivered, together with that bitmap.
     */
    private var lastArtwork: Pair<String, Bitmap>? = null

    /**
     * On a URL that matches the cached one, this returns the bitmap at once. Otherwise it starts
     * an asynchronous Glide load and returns null, then gives the bitmap to the BitmapCallback
     * parameter (not the class's Callback) and caches it.
     */
    fun loadArtwork(
        context: Context,
        url: String?,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        if (url == null) {
            return null
        }

        lastArtwork?.let { it ->
            if (url == it.first) {
                return it.second
            }
        }

        val file = File(url)
        // A URL that names an existing local file is loaded from that file; otherwise it is loaded
        // as a plain address string.
        val loadSource: Any = if (file.exists()) file else url
        Glide
            .with(context)
            .asBitmap()
            .load(loadSource)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    lastArtwork = Pair(url, resource)
                    callback.onBitmap(resource)
                }
            })
        return null
    }

    private fun shouldShowNotification(): Boolean {
        // True when the screen isn't interactive or the keyguard is up; with the screen on and
        // unlocked it is false.
        return !isScreenOn() || keyguardManager.inKeyguardRestrictedInputMode()        // key guard shown
    }

    private fun isScreenOn(): Boolean {
        // isInteractive exists from API 20; older versions use the deprecated isScreenOn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            powerManager.isInteractive
        } else {
            powerManager.isScreenOn
        }
    }

    /**
     * Detaching the player makes the manager cancel the notification, which reaches
     * PlaybackNotificationListener as a cancelled event.
     */
    private fun releasePlayer() {
        /** Отвязываем плеер от нотификации **/
        playerNotificationManager.setPlayer(null)
    }

    /**
     * Implemented by the host: it answers play/pause taps, learns when the user unlocks, and
     * supplies the data applied on pause.
     */
    interface Callback {
        fun onPlayWhenReadyChanged(playWhenReady: Boolean): Boolean
        fun onUserPresent()
        fun getNotificationData(): NotificationData?
        fun isLiveStream(): Boolean {
            return false
        }
    }

    /**
     * By default there is no color, the seek buttons are shown and there is no extra listener.
     */
    data class NotificationData(
        val player: Player,
        val color: Int? = null,
        val showFFRewindButtons: Boolean = true,
        val notificationListener: PlayerNotificationManager.NotificationListener? = null
    )

    /**
     * Keeps notificationShown in step with the manager and forwards each event to the host's
     * listener, if any. On cancel it clears notificationData after forwarding.
     */
    private inner class PlaybackNotificationListener(
        private val wrappedListener: PlayerNotificationManager.NotificationListener?
    ) : PlayerNotificationManager.NotificationListener {

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            notificationShown = false
            wrappedListener?.onNotificationCancelled(notificationId, dismissedByUser)
            notificationData = null
        }

        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            notificationShown = true
            wrappedListener?.onNotificationPosted(notificationId, notification, ongoing)
        }
    }

    /**
     * The default dispatcher's FF/rewind steps are the ones the notification manager sets.
     */
    private inner class PlayerControlDispatcher : DefaultControlDispatcher() {

        /**
         * Stop is turned off in initialize; these three actions throw IllegalStateException if
         * they are ever dispatched.
         */
        override fun dispatchStop(player: Player, reset: Boolean): Boolean {
            throw IllegalStateException("Action is not supported, we should not show this button!")
        }

        override fun dispatchSetShuffleModeEnabled(player: Player, value: Boolean): Boolean {
            throw IllegalStateException("Action is not supported, we should not show this button!")
        }

        override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
            throw IllegalStateException("Action is not supported, we should not show this button!")
        }

        /**
         * After seeking, the fast-forward step is set again from the current live state, but only
         * while the notification data asks for seek buttons. Once a cancel clears the data, the
         * step stays as it is.
         */
        override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
            player.seekTo(windowIndex, positionMs)
            if (notificationData?.showFFRewindButtons == true) {
                applySeekIncrement(playerNotificationManager)
            }
            return true
        }

        override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
            // The manager keeps the notification ongoing only while playback is set to play; the
            // callback's answer is returned to the manager.
            return callback.onPlayWhenReadyChanged(playWhenReady)
        }
    }

    /**
     * Only ACTION_USER_PRESENT is registered. On unlock the notification is removed first, and
     * then the host is told.
     */
    private inner class LockScreenReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_USER_PRESENT -> {
                    releasePlayer()
                    callback.onUserPresent()
                }
            }
        }
    }

    /**
     * The channel id passed to the manager and the fast-forward step in ms; rewind uses its own 5
     * s literal.
     */
    companion object {

        private const val CHANNEL_ID = "playerChannelId"
        private const val FF_REWIND_INCREMENT_MS = 15_000L
    }
}
