package com.tordaria.zabava.v4.ui.menu.delegate

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.CustomDrawerLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.tordaria.zabava.v4.app4.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.ext.view.hideKeyboard

/**
 * drawerLayout and toggle are lateinit and only setupToolbar assigns them, so a setup call must
 * run before any other method is used.
 */
class MenuPhoneDelegate(private val activityHolder: IActivityHolder) : MenuDelegate {

    private lateinit var drawerLayout: CustomDrawerLayout
    private lateinit var toggle: ActionBarDrawerToggle
    private val menuClosedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * False between lockMenu and unlockMenu. While false, the close callback leaves drawer touch
     * disabled.
     */
    private var unlocked: Boolean = true

    override fun isSlideable(): Boolean = !drawerLayout.f()

    override fun observeMenuClosed(): Observable<Unit> = menuClosedSubject.hide()

    override fun syncToggleState() {
        toggle.a()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        toggle.b()
    }

    override fun setupDefaultToolbar() {
        setupToolbar(getActivity().findViewById(R.id.toolbar))
    }

    override fun setToolbar(toolbar: Toolbar) {
        setupToolbar(toolbar)
    }

    /**
     * Looks up the default toolbar again and reruns the whole setup with the given icon.
     */
    override fun setToolbarIcon(upIcon: Int?) {
        setupToolbar(getActivity().findViewById(R.id.toolbar), upIcon)
    }

    /**
     * Only isOpen is used here; upIcon is ignored.
     */
    override fun setHomeIndicator(isOpen: Boolean, upIcon: Int?) {
        toggle.a(isOpen)
    }

    override fun setSlideOffset(offset: Float) { }

    override fun notifySlide(offset: Float) { }

    override fun closeMenu() {
        // Touch interception is turned off before closing. The close callback turns it back on
        // unless the menu is locked.
        disableDrawerTouch()
        drawerLayout.c()
    }

    override fun closeIfOpen(): Boolean {
        return if (drawerLayout.e()) {
            closeMenu()
            true
        } else false
    }

    override fun lockMenu(upIcon: Int?) {
        unlocked = false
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
        getActivity().supportActionBar?.a()
        getActivity().supportActionBar?.a(true)

        drawerLayout = getActivity().findViewById(R.id.drawerLayout)
        // Each setup call builds a new toggle and reassigns both lateinit fields.
        toggle = object : ActionBarDrawerToggle(
            getActivity(),
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            // Drawer closed: restore touch handling and notify subscribers
            override fun a(drawerView: View) {
                super.a(drawerView)
                if (unlocked) enableDrawerTouch()
                menuClosedSubject.onNext(Unit)
            }
        }
        drawerLayout.a(toggle)
        // With no upIcon, the back drawable is used.
        toggle.a(upIcon ?: R.drawable.menu_back)
        toggle.a()

        // A null toolbar gets no navigation click handler.
        toolbar?.setNavigationOnClickListener {
            // Скрываем клавиатуру
            getActivity().currentFocus?.hideKeyboard()

            if (!toggle.c()) {
                getActivity().onBackPressed()
            } else {
                drawerLayout.a()
            }
        }
    }

    private fun disableDrawerTouch() = drawerLayout.setUnableToInterceptTouchEvent(true)

    private fun enableDrawerTouch() = drawerLayout.setUnableToInterceptTouchEvent(false)

    private fun getActivity() = activityHolder.getActivity()
}
