/*
 * Turns touches on a PlayerView into player commands. Vertical drags change volume on the left
 * half and brightness on the right, and a lone tap toggles fullscreen. Quick taps on one half
 * build a count that is reported as it grows and committed one double-tap timeout after the last
 * tap. attach routes touches through a GestureDetector to the inner listener, which keeps count,
 * time and side between events, and release cancels any pending commit and detaches.
 */
package com.tordaria.zabava.v4.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.quadenex.viewrightplayer2.ui.views.PlayerView
import kotlin.math.abs

class PlayerGestureHelper(private val context: Context) {

    private lateinit var playerActions: IPlayerControlsActions
    private var viewWidth: Float = 0f
    val gestureListener = PlayerGestureListener()
    /**
     * Kotlin initialises properties in declaration order, so the listener already exists when the
     * detector is built.
     */
    private val gestureDetector = GestureDetector(context, gestureListener)

    @SuppressLint("ClickableViewAccessibility")
    fun release(playerView: PlayerView) {
        gestureListener.cancelPendingReset()
        playerView.setOnTouchListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attach(playerView: PlayerView, viewWidth: Float, playerControlsActions: IPlayerControlsActions) {
        this.viewWidth = viewWidth
        playerActions = playerControlsActions

        playerView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    inner class PlayerGestureListener : GestureDetector.SimpleOnGestureListener() {

        private var tapCount: Int = 0
        private var lastTapTime: Long = 0
        private var displaySide = DisplaySide.NONE
        /**
         * The no-argument Handler binds to the creating thread's looper, so the helper must be
         * built on a looper thread.
         */
        private val handler = Handler()

        private fun performSeek(rawX: Float, rawY: Float) {
            when (displaySide) {
                // Reports the count minus one, so a double tap passes 1 and a triple tap passes 2.
                DisplaySide.LEFT_SIDE -> playerActions.onGestureScroll(tapCount - 1, rawX, rawY)
                DisplaySide.RIGHT_SIDE -> playerActions.onSwipe(tapCount - 1, rawX, rawY)
                else -> Unit
            }
        }

        override fun onScroll(event: MotionEvent?, event1: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (event == null) return false

            // A drag counts as vertical only when Y movement exceeds five times X movement;
            // distanceX 2 with distanceY 12 qualifies because 12 > 10. The half is chosen from the
            // gesture's starting x.
            if (abs(distanceY) > 5 * abs(distanceX)) {
                if (event.x < viewWidth / 2) {
                    playerActions.setVolume(distanceY)
                } else {
                    playerActions.setBrightness(distanceY)
                }
            }
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_UP) {
                // A tap on the other half commits the running series at once and starts no new
                // one.
                if (isOppositeSide(e.x)) {
                    commitSeek()
                    return false
                }
                if (displaySide == DisplaySide.NONE) {
                    displaySide = if (e.x < viewWidth / 2) {
                        DisplaySide.LEFT_SIDE
                    } else {
                        DisplaySide.RIGHT_SIDE
                    }
                }
                // A series continues only within the timeout after the previous tap; otherwise
                // counting restarts at 2 for this double tap.
                if (tapCount != 0 && System.currentTimeMillis() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    setTapCount(tapCount + 1)
                } else {
                    setTapCount(2)
                }
                performSeek(e.rawX, e.rawY)
                lastTapTime = System.currentTimeMillis()
            }
            return super.onDoubleTapEvent(e)
        }

        private fun setTapCount(count: Int) {
            tapCount = count
            handler.removeCallbacksAndMessages(null)
            // Each change cancels the pending commit, and counts above 1 reschedule it.
            if (count > 1) {
                handler.postDelayed({
                    commitSeek()
                }, ViewConfiguration.getDoubleTapTimeout().toLong())
            }
        }

        private fun isOppositeSide(x: Float): Boolean {
            return if (x < viewWidth / 2) {
                displaySide == DisplaySide.RIGHT_SIDE
            } else {
                displaySide == DisplaySide.LEFT_SIDE
            }
        }

        private fun commitSeek() {
            when (displaySide) {
                DisplaySide.LEFT_SIDE -> playerActions.setPlayerMode(tapCount - 1)
                DisplaySide.RIGHT_SIDE -> playerActions.seekTo(tapCount - 1)
                else -> return
            }
            reset()
        }

        fun reset() {
            displaySide = DisplaySide.NONE
            lastTapTime = 0
            setTapCount(0)
            cancelPendingReset()
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            return false
        }

        fun cancelPendingReset() {
            handler.removeCallbacksAndMessages(null)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A lone tap, or one arriving after the timeout, toggles fullscreen and drops the
            // series. A timely tap on the same half extends it, so a count of 2 becomes 3 and 2 is
            // reported.
            if (tapCount < 2 || System.currentTimeMillis() - lastTapTime > ViewConfiguration.getDoubleTapTimeout()) {
                setTapCount(0)
                playerActions.toggleFullscreen()
            } else if (isOppositeSide(e.x)) {
                commitSeek()
                return false
            } else {
                setTapCount(tapCount + 1)
                performSeek(e.rawX, e.rawY)
            }
            lastTapTime = System.currentTimeMillis()
            return false
        }
    }
}
