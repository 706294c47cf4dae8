/*
 * Checks two things about the custom controls under Robolectric. First, PlayerView's overlay fades
 * in and out with the controller. Second, a scrub limiter ends a drag once its function accepts a
 * position. Touches go straight to the time bar, and the main looper is advanced by hand so fades
 * and posted work finish.
 */
package com.quadenex.viewrightplayer2.ui.views

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ui.TimeBar
import com.quadenex.viewrightplayer2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomPlayerControlViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun playerViewOverlayFollowsControllerShowAndHide() {
        val playerView = PlayerView(context)
        val overlay = playerView.findViewById<View>(R.id.playerControlsOverlay)!!
        val controller = playerView.controller!!

        controller.show()
        idle()
        assertEquals(1f, overlay.alpha)

        controller.hide()
        idle()
        assertEquals(0f, overlay.alpha)
    }

    @Test
    fun scrubLimiterStopsScrubbingPastTheLimit() {
        val controlView = CustomPlayerControlView(context)
        // Measured and laid out at 1000 by 200 so the time bar has a width that touch x values map
        // onto.
        controlView.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        )
        controlView.layout(0, 0, 1000, 200)
        val timeBar = controlView.findViewById<DefaultTimeBar>(R.id.exo_progress)!!
        // With 10 000 ms, the press at 20% of the width maps near 2000 ms and the move to 90% near
        // 9000 ms, past the limiter's 5000.
        timeBar.setDuration(10_000)
        val stops = mutableListOf<Boolean>()
        timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
            override fun onScrubMove(timeBar: TimeBar, position: Long) {}
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                stops.add(canceled)
            }
        })
        controlView.setScrubLimiterFunction { position -> position > 5_000 }
        controlView.show()

        touch(timeBar, MotionEvent.ACTION_DOWN, timeBar.width * 0.2f)
        touch(timeBar, MotionEvent.ACTION_MOVE, timeBar.width * 0.9f)

        // The limiter ended the scrub as soon as it passed 5 s; the lift that follows is ignored.
        assertEquals(listOf(false), stops)
        touch(timeBar, MotionEvent.ACTION_UP, timeBar.width * 0.9f)
        assertEquals(listOf(false), stops)
        // The thumb stays in the left half, so the move to 90% was not taken as the new position.
        assertTrue(timeBar.thumbX < timeBar.width / 2)
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Both event times are now, y is the bar's vertical middle, and there is no meta state.
        val event = MotionEvent.obtain(now, now, action, x, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    private fun idle() {
        // Advances the looper clock by 500 ms so the show and hide fades finish before alpha is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
