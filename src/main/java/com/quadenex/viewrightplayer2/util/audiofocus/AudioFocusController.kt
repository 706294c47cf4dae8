/*
 * Keeps Android audio focus in step with an attached HlsPlayer. Once attach registers it for
 * player and volume events, each change runs updateFocus. updateFocus holds focus only while the
 * player wants to play at nonzero volume in the buffering or ready state. The focus listener
 * pauses playback on loss and, after a transient loss, restarts it when focus returns.
 */
package com.quadenex.viewrightplayer2.util.audiofocus

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.quadenex.viewrightplayer2.services.HlsPlayer
import com.quadenex.viewrightplayer2.util.IVolumeChangeListener
import timber.log.Timber

class AudioFocusController(audioManager: AudioManager) : Player.EventListener,
    IVolumeChangeListener, IAudioFocusController {

    private var player: HlsPlayer? = null
    private var volume: Float = 0f
    private var focusRequest: AudioFocusRequest? = null
    /**
     * True from a focus request until abandonFocus; it prevents repeated requests and gates
     * resuming on gain.
     */
    private var hasFocus: Boolean = false
    private val audioManager: AudioManager = audioManager
    /**
     * Set only by a transient loss while playWhenReady was true; it keeps updateFocus from
     * releasing focus during that pause.
     */
    private var canResume: Boolean = false

    private val focusChangeListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Restarts only playback that a transient loss paused, restoring the volume
                    // saved at that time.
                    if (hasFocus) {
                        if (canResume) {
                            canResume = false
                            player?.apply {
                                playWhenReady = true
                                volume = this@AudioFocusController.volume
                            }
                        }
                    }
                }
                // A permanent loss pauses playback, drops any pending resume and releases focus,
                // so playing again needs a new request.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    canResume = false
                    player?.apply {
                        this@AudioFocusController.volume = volume
                        playWhenReady = false
                    }
                    abandonFocus()
                }
                // A transient loss keeps focus but records whether playback was on, for
                // AUDIOFOCUS_GAIN to act on.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    player?.run {
                        canResume = playWhenReady
                        this@AudioFocusController.volume = volume
                        playWhenReady = false
                    }
                }
            }
        }

    /**
     * API 26 and later release through the stored request, older versions through the listener;
     * hasFocus clears either way.
     */
    private fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(focusChangeListener)
        }
        hasFocus = false
    }

    private fun updateFocus() {
        val currentPlayer = player ?: return
        // When the player is not playing or is muted, focus is released, except during a pause
        // from a transient loss, so the later gain can resume.
        if (!(currentPlayer.playWhenReady && currentPlayer.volume > 0f)) {
            if (!canResume) {
                abandonFocus()
            }
            return
        }
        when (currentPlayer.playbackState) {
            // Example: playing at volume 0.5 in STATE_BUFFERING requests focus once; reaching
            // STATE_ENDED or STATE_IDLE abandons it.
            Player.STATE_BUFFERING, Player.STATE_READY -> if (!hasFocus) {
                val result: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val audioAttributes =
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                    focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setOnAudioFocusChangeListener(focusChangeListener)
                        .build()
                    audioManager.requestAudioFocus(focusRequest!!)
                } else audioManager.requestAudioFocus(
                    focusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) Timber.d("Request audio focus return AUDIOFOCUS_REQUEST_FAILED!")
                hasFocus = true
            }
            else -> abandonFocus()
        }
    }

    override fun onVolumeChanged(volume: Float) {
        this.volume = volume
        updateFocus()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        updateFocus()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        abandonFocus()
    }

    /**
     * Until a player is attached, updateFocus returns early and the focus listener changes no
     * player.
     */
    override fun attach(player: HlsPlayer) {
        this.player = player
        player.addListener(this)
        player.addVolumeChangeListener(this)
    }

    /**
     * Releases focus before unregistering; later callbacks find no player.
     */
    override fun detach() {
        abandonFocus()
        this.player?.run {
            removeListener(this@AudioFocusController)
            removeVolumeChangeListener(this@AudioFocusController)
        }
        player = null
    }
}
