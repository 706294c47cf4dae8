/*
 * Drives a phone-style side drawer from a toolbar: setupToolbar looks up the drawer layout,
 * attaches a drawer toggle to it and sends navigation clicks either to opening the drawer or to
 * back navigation. The drawer layout and toggle are lateinit and first assigned in setupToolbar,
 * so one of the toolbar setup methods must run before any other method. Closing the menu disables
 * the drawer's touch interception, and the toggle's close callback turns it back on unless the
 * menu is locked, then emits on the closed subject.
 */
package com.tordaria.zabava.v4.ui.menu.delegate

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.widget.CustomDrawerLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.tordaria.zabava.v4.app4.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.ext.view.hideKeyboard

class MenuPhoneDelegate(private val activityHolder: IActivityHolder) : MenuDelegate {

    private lateinit var drawerLayout: CustomDrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle
    private val menuClosedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * False between lockMenu and unlockMenu; the toggle's close callback reads it to decide
     * whether to restore touch handling.
     */
    private var unlocked: Boolean = true

    /**
     * True while the start drawer is closed and false while it is open.
     */
    override fun isSlideable(): Boolean = !drawerLayout.isDrawerOpen(GravityCompat.START)

    /**
     * hide() exposes the subject as a plain Observable, so subscribers cannot push events into it.
     */
    override fun observeMenuClosed(): Observable<Unit> = menuClosedSubject.hide()

    override fun syncToggleState() {
        toggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        toggle.onConfigurationChanged(newConfig)
    }

    override fun setupDefaultToolbar() {
        setupToolbar(getActivity().findViewById(R.id.toolbar))
    }

    override fun setToolbar(toolbar: Toolbar) {
        setupToolbar(toolbar)
    }

    override fun setToolbarIcon(upIcon: Int?) {
        setupToolbar(getActivity().findViewById(R.id.toolbar), upIcon)
    }

    override fun setHomeIndicator(isOpen: Boolean, upIcon: Int?) {
        toggle.isDrawerIndicatorEnabled = isOpen
    }

    override fun setSlideOffset(offset: Float) { }

    override fun notifySlide(offset: Float) { }

    override fun closeMenu() {
        // Touch is disabled before closing and only comes back in onDrawerClosed, and only when
        // the menu is unlocked.
        disableDrawerTouch()
        drawerLayout.closeDrawers()
    }

    override fun closeIfOpen(): Boolean {
        return if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeMenu()
            true
        } else false
    }

    override fun lockMenu(upIcon: Int?) {
        unlocked = false
        // Locked closed keeps the drawer shut and stops it being swiped open; turning off the
        // indicator makes the navigation click act as back.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setHomeIndicator(false)
    }

    override fun unlockMenu() {
        unlocked = true
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setHomeIndicator(true)
    }

    private fun setupToolbar(toolbar: Toolbar?, upIcon: Int? = null) {
        getActivity().setSupportActionBar(toolbar)
        getActivity().supportActionBar?.show()
        getActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Detaches the old toggle from the old layout before both are replaced, so repeated setup
        // calls leave no stale listeners attached.
        if (::toggle.isInitialized) drawerLayout.removeDrawerListener(toggle)
        drawerLayout = getActivity().findViewById<CustomDrawerLayout>(R.id.drawerLayout)!!
        toggle = object : ActionBarDrawerToggle(
            getActivity(),
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            // Drawer closed: restore touch handling and notify subscribers
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                if (unlocked) enableDrawerTouch()
                menuClosedSubject.onNext(Unit)
            }
        }
        drawerLayout.addDrawerListener(toggle)
        toggle.setHomeAsUpIndicator(upIcon ?: R.drawable.menu_back)
        toggle.syncState()

        toolbar?.setNavigationOnClickListener {
            // Скрываем клавиатуру
            getActivity().currentFocus?.hideKeyboard()

            // With the indicator disabled, as after lockMenu, the click goes back instead of
            // opening the drawer.
            if (!toggle.isDrawerIndicatorEnabled) {
                getActivity().onBackPressed()
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    private fun disableDrawerTouch() = drawerLayout.run { unableToInterceptTouchEvent = true }

    private fun enableDrawerTouch() = drawerLayout.run { unableToInterceptTouchEvent = false }

    private fun getActivity() = activityHolder.getActivity()!!
}
