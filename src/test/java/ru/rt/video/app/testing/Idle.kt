/*
 * Polling helpers for Robolectric tests: each round runs the main looper, tests a condition and
 * sleeps briefly so other threads can progress, until the condition holds or a deadline passes.
 * idleUntil runs only tasks already due, while play also moves the looper's clock for work that
 * waits on time.
 */
package ru.rt.video.app.testing

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [check] gives a result (a value, or true), and gives it; fails after 20 s. */
fun <T> idleUntil(what: String, check: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // A false result counts as none and the loop goes on; any other non-null value, including
        // true, is returned.
        check()?.takeIf { it != false }?.let { return it }
        if (System.currentTimeMillis() > deadline) throw AssertionError("no $what in time")
        Thread.sleep(20)
    }
}

/** Runs the main looper with the clock moving (the player's own thread waits on it) until [check] holds; fails after 30 s. */
fun play(what: String, check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!check()) {
        check(System.currentTimeMillis() < deadline) { "no $what in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Lets [pager] settle on its current page, as a device's next frames do: a tapped tab scrolls it smoothly, a step per
 * drawn frame (computeScroll), and Robolectric's legacy graphics draw no frame, so the page would stay off screen.
 */
fun settle(pager: ViewPager) =
    play("the pager on page ${pager.currentItem}") { pager.computeScroll(); pager.scrollX == pager.currentItem * pager.width }
