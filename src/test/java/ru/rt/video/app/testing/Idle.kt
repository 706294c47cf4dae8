package ru.rt.video.app.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [check] gives a result (a value, or true), and gives it; fails after 20 s. */
fun <T> idleUntil(what: String, check: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.takeIf { it != false }?.let { return it }
        if (System.currentTimeMillis() > deadline) throw AssertionError("no $what in time")
        Thread.sleep(20)
    }
}
