/*
 * Passed to AudioVolumeObserver.register, which calls it only when the volume has changed.
 */
package com.tordaria.zabava.v4.utils.audiovolume

/**
 * Told the new music stream volume (0 = silent) when it changes.
 */
interface OnAudioVolumeChangedListener {
    fun onVolumeChanged(volume: Int)
}
