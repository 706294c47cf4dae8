/*
 * Callbacks for player controls: fullscreen, mode, brightness, volume, seeking and gesture events.
 */
package com.tordaria.zabava.v4.utils

interface IPlayerControlsActions {
    fun toggleFullscreen()
    fun setPlayerMode(mode: Int)
    fun setBrightness(value: Float)
    fun setVolume(volume: Float)
    fun seekTo(ms: Int)
    fun onGestureScroll(part: Int, x: Float, y: Float)
    fun onSwipe(part: Int, x: Float, y: Float)
}
