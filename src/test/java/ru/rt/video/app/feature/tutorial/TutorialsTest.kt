/*
 * Checks the app tutorial and the login tutorial inside MainActivity's fragment container. The app
 * tutorial appears when the core preference asking for it is set; the login tutorial is opened
 * through the router. The tests page through, go back and tap the final buttons, then wait until
 * the screen that should follow replaces the tutorial.
 */
package ru.rt.video.app.feature.tutorial

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.feature.logintutorial.view.LoginTutorialFragment
import ru.rt.video.app.navigation.api.Screens
import ru.rt.video.app.testing.AppSession
import java.time.Duration
import ru.rt.video.app.testing.idleUntil
import ru.rt.video.app.testing.tapShown

/** The app tutorial after an update and the login tutorial from the menu, in the main screen. */
@RunWith(RobolectricTestRunner::class)
class TutorialsTest {
    @get:Rule
    val session = AppSession()

    private lateinit var main: MainActivity

    /**
     * Whatever fragment the main container currently holds, or null.
     */
    private fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun tutorialAfterAnUpdate(): TutorialFragment {
        // A first, merely created activity serves only to reach the preferences, because the flag
        // must be set before the second activity is set up.
        val prefs = Robolectric.buildActivity(MainActivity::class.java).create().get().getActivityComponent().getCorePreferences()
        prefs.needToShowTutorialPref.value = true
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("tutorial") { screen() is TutorialFragment }
        // Showing the tutorial clears the flag, so the tutorial appears only once per setting.
        assertFalse(prefs.needToShowTutorialPref.value)
        return screen() as TutorialFragment
    }

    @Test
    fun tutorialIsPagedThroughAndItsLastButtonLeavesIt() {
        val view = tutorialAfterAnUpdate().requireView()
        val pager = view.findViewById<ViewPager>(R.id.viewPager)!!
        val button = view.findViewById<Button>(R.id.button)!!
        // Four taps reach page index 4, where the button reads Start; the fifth tap leaves the
        // tutorial for the main screen.
        repeat(4) { button.tapShown() }
        assertEquals(listOf(4, "Start"), listOf(pager.currentItem, button.text.toString()))
        button.tapShown()
        idleUntil("main screen") { screen() is MediaViewFragment }
    }

    @Test
    fun backTurnsTheTutorialPageBack() {
        val tutorial = tutorialAfterAnUpdate()
        val pager = tutorial.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        pager.currentItem = 2
        // Back on page 2 steps to page 1 and keeps the tutorial open instead of leaving it.
        main.onBackPressed()
        assertEquals(1, pager.currentItem)
        assertEquals(tutorial, screen())
    }

    @Test
    fun loginTutorialScrollsByItselfAndItsButtonOpensTheLogin() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getActivityComponent().getRouter().navigateToScreen(Screens.LOGIN_TUTORIAL)
        idleUntil("login tutorial") { screen() is LoginTutorialFragment }
        val view = screen()!!.requireView()
        val pager = view.findViewById<ViewPager>(R.id.tutorialViewPager)!!
        // Advances main-looper time by 4100 ms with no input, after which the pager has moved from
        // page 0 to page 1 on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100))
        assertEquals(1, pager.currentItem)

        // The login button replaces the login tutorial with the login screen.
        view.findViewById<Button>(R.id.loginButton)!!.tapShown()
        idleUntil("login screen") { screen() is LoginFragment }
    }
}
