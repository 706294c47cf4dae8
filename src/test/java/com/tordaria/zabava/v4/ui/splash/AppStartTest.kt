/*
 * Checks the launch path from SplashActivity to MainActivity against a local StubServer. Each test
 * starts the splash, idles until it has started another activity, and checks that the intent
 * targets MainActivity. The server is kept in a nullable field so that tearDown stops whichever
 * one a test started. The unreachable-server test starts it only after the error screen is up. The
 * first test also builds MainActivity from the captured intent to check the navigation menu and
 * the first screen. The last test ends a logged-in session on the server before launching.
 */
package com.tordaria.zabava.v4.ui.splash

import android.content.Intent
import android.os.Looper
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import android.widget.TextView
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.networkdata.data.SendSmsAction
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.testing.tapShown
import stub.server.StubServer
import ru.rt.video.app.testing.idleUntil

/** The launcher discovers the stand-in server, opens a device session and goes on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Null until a test starts a server, so tearDown does nothing in tests that never start one.
     */
    private var server: StubServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun splashOpensMainScreen() {
        server = StubServer(18085, StubServer.loadDefaultContent()).apply { start() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idleUntil gives back the block's first non-null result, here the intent the splash has
        // started.
        val next: Intent = idleUntil("start of the main screen") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The menu holds the items of user/menu, and the server's default item (home) opens its showcase.
        val menu = main.findViewById<NavigationView>(R.id.navigationView)!!.menu
        // Waits until item 30 exists and is checked, because the menu is filled from the server
        // only after the activity is set up.
        idleUntil("menu") { menu.findItem(30)?.takeIf { it.isChecked } }
        assertEquals("Home", menu.findItem(30).title.toString())
        assertTrue(menu.findItem(5) != null && menu.findItem(31) != null)
        val screen = idleUntil("screen") { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // The screen is compared by its simple class name only.
        assertEquals("MediaViewFragment", screen.javaClass.simpleName)
    }

    @Test
    fun unreachableServerShowsErrorScreenAndRetryGoesOn() {
        // No server is running yet, so the splash shows its error fragment. That fragment is found
        // by using its class name as the tag.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val error = idleUntil("error screen") {
            splash.supportFragmentManager.findFragmentByTag(SplashErrorFragment::class.java.name)?.view
        }
        // The message comes from the com.tordaria.zabava R class, while the view ids come from the
        // app4 one.
        assertEquals(
            splash.getString(com.tordaria.zabava.R.string.error_fragment_bad_internet_connection_message),
            error.findViewById<TextView>(R.id.errorTitle)!!.text.toString()
        )

        // The server starts only now, so it is the retry tap that reaches it.
        server = StubServer(18085, StubServer.loadDefaultContent()).apply { start() }
        error.findViewById<android.view.View>(R.id.errorRetryButton)!!.tapShown()
        val next: Intent = idleUntil("start of the main screen") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun startAfterTheServerDroppedALoggedInSessionOpensMainScreen() {
        server = StubServer(18085, StubServer.loadDefaultContent()).apply { start() }
        // Discovery and checkSession run by hand here so that login has a device session to work
        // in.
        CompatInjectionManager.getInstance().findComponent<INetworkProvider>().getApiBalancer().discoverServices().blockingGet()
        val profile = CompatInjectionManager.getInstance().findComponent<IProfileProvider>()
        profile.sessionInteractor.checkSession().blockingGet()
        profile.loginInteractor.sendSmsCode("+7 912 345-67-89", SendSmsAction.REGISTER).blockingGet()
        profile.loginInteractor.login("+7 912 345-67-89", "6789").blockingGet()
        // The session ends elsewhere; the server's 401 to the app's next call makes it keep the account as expired.
        val prefs = CorePreferences.requireInstance()
        // Deletes the session on the server with the session id from the preferences, sent by a
        // plain OkHttpClient that is separate from the app's own client.
        val end = Request.Builder().url(server!!.baseUrl() + "api/v2/user/sessions").header("session_id", prefs.getSessionId()).delete()
        OkHttpClient().newCall(end.build()).execute().close()
        // The call is expected to fail with the 401, so runCatching swallows the error. What is
        // checked is that the preferences now mark the session as expired.
        runCatching { profile.sessionInteractor.checkSession().blockingGet() }
        assertTrue(prefs.hasExpiredSession())

        // Even with the expired session, the splash still goes on to the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent = idleUntil("start of the main screen") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }
}
