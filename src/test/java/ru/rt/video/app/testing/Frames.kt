package ru.rt.video.app.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lets a started scroll run its time and draws the window, as a device's next frames do. Robolectric's frames lay the
 * window out but never draw it, so what moves in computeScroll (a ViewPager settling on a tapped tab's page) stays
 * where it started.
 */
fun Activity.drawFrames() {
    val canvas = window.decorView.run { Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) }
    repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        window.decorView.draw(canvas)
    }
}
