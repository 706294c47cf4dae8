/*
 * Registers a content observer on all system settings and reports the music stream volume only
 * when it has moved since the last report.
 */
package com.tordaria.zabava.v4.utils.audiovolume

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

/**
 * Watches the system settings for changes of the music stream volume and tells the registered
 * listener the new volume.
 */
class AudioVolumeObserver(private val context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var contentObserver: ContentObserver? = null

    fun register(listener: OnAudioVolumeChangedListener) {
        // Keeps at most one observer; a second register drops the first listener.
        unregister()
        // Example: volume 5 at registration and a settings change leaving it at 5 give no call; a
        // change to 7 gives onVolumeChanged(7).
        var lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The main looper handler runs onChange, and so the listener, on the main thread.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (volume != lastVolume) {
                    lastVolume = volume
                    listener.onVolumeChanged(volume)
                }
            }
        }
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        contentObserver = observer
    }

    fun unregister() {
        contentObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        contentObserver = null
    }
}
