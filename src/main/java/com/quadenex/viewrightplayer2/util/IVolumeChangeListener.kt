/*
 * Callback that receives the new volume value whenever the volume changes.
 */
package com.quadenex.viewrightplayer2.util

interface IVolumeChangeListener {
    fun onVolumeChanged(volume: Float)
}
