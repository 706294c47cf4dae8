package com.tordaria.zabava.v4.ui.splash

import android.os.Looper
import com.tordaria.zabava.v4.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** J01: the launcher discovers the stand-in server, opens a device session and goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = StubServer(18085, StubServer.loadDefaultContent()).apply { start() }

    @After
    fun tearDown() = server.stop()

    @Test
    fun splashOpensMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
