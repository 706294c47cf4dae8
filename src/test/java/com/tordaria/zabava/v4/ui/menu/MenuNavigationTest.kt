/*
 * Drives the phone drawer of a set-up MainActivity. The test selects menu items by id and waits on
 * the fragment in the main container to see which screen opened. Menu items arrive asynchronously,
 * partly from the server's sections, so every step waits for its item before acting. The activity
 * and its menu are lazy, so they are built on first use inside a test, after the session rule has
 * applied.
 */
package com.tordaria.zabava.v4.ui.menu

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.mediaview.view.MediaViewFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rt.video.app.feature.login.view.LoginFragment
import ru.rt.video.app.help.help.view.HelpFragment
import ru.rt.video.app.testing.AppSession
import ru.rt.video.app.testing.idleUntil

/** The phone drawer of the main screen holds the items of user/menu; selecting one opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MenuNavigationTest {
    @get:Rule
    val session = AppSession()

    private val main: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val menu by lazy { main.findViewById<NavigationView>(R.id.navigationView)!!.menu }

    /**
     * This is whatever screen currently fills the main container, or null when it holds none.
     */
    private fun screen(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun select(itemId: Int) {
        // The wait comes before the action, because performIdentifierAction on an item that is not
        // there yet would do nothing.
        idleUntil("menu item $itemId") { menu.findItem(itemId) != null }
        menu.performIdentifierAction(itemId, 0)
    }

    /** Each menu item starts a new chain over the root screen (the default item, Home): back leads there. */
    @Test
    fun menuItemsOpenTheirScreensAndBackReturnsToTheRoot() {
        // The root screen is the Home showcase, found by its title.
        idleUntil("home showcase") { (screen() as? MediaViewFragment)?.getTitle() == "Home" }
        select(31)
        idleUntil("Films showcase") { (screen() as? MediaViewFragment)?.getTitle() == "Films" }

        select(R.id.navigation_menu_help)
        idleUntil("help screen") { screen() is HelpFragment }

        // Back goes to the root Home screen, not to the Films screen opened before Help, because
        // each item starts a new chain.
        main.onBackPressed()
        idleUntil("home showcase again") { (screen() as? MediaViewFragment)?.getTitle() == "Home" }
    }

    /** The server's sections head the drawer, the app's own items (My, then the secondary group) follow them. */
    @Test
    fun theServersSectionsComeBeforeTheAppsOwnItems() {
        idleUntil("menu items") { menu.findItem(R.id.navigation_menu_my) != null }
        // The first six items are the server's sections, in the server's order.
        assertEquals(listOf("Home", "TV", "Films", "Series", "Kids", "Services"), (0 until 6).map { menu.getItem(it).title.toString() })
        // The seventh item is the app's own My item.
        assertEquals(R.id.navigation_menu_my, menu.getItem(6).itemId)
    }

    @Test
    fun myCollectionAsksAnAnonymousUserToLogIn() {
        // An anonymous user opening My collection is sent to the login screen.
        select(R.id.navigation_menu_my_collection)
        idleUntil("login screen") { screen() is LoginFragment }
        // Both the logout item and the QA build item stay hidden for an anonymous user.
        assertEquals(false, menu.findItem(R.id.navigation_menu_logout)?.isVisible)
        assertEquals(false, menu.findItem(R.id.navigation_menu_qa_build)?.isVisible)
    }
}
