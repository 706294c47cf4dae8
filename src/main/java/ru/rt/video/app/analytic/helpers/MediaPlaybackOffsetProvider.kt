/*
 * Supplies the current playback position that player helpers copy into event offsets.
 */
package ru.rt.video.app.analytic.helpers

interface MediaPlaybackOffsetProvider {
    fun getOffset(): Long
}
