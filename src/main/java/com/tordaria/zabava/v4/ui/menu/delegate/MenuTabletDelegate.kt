/*
 * Drives a tablet-style menu held in a sliding pane beside the content: setupToolbar binds
 * navigation clicks, slide and close callbacks and the closed subject onto the pane, and the other
 * methods look the pane up again by id on each call. Locking stops sliding, removes the content's
 * left margin, closes the pane and shows an up icon; unlocking undoes each of these steps. Slide
 * offsets from the pane and from notifySlide both reach the width listener set through
 * setMenuWidthListener.
 */
package com.tordaria.zabava.v4.ui.menu.delegate

import android.content.res.Configuration
import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.slidingpanelayout.widget.PagerEnabledSlidingPaneLayout
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.tordaria.zabava.v4.app4.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.rt.video.app.common.ui.IActivityHolder
import ru.rt.video.app.ext.view.hideKeyboard

class MenuTabletDelegate(private val activityHolder: IActivityHolder) : MenuDelegate {

    private val menuClosedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Starts as a no-op, so slide offsets that arrive before setMenuWidthListener is called are
     * dropped.
     */
    private var changeTabletMenuWidthListener: (Float) -> Unit = { }
    /**
     * False while locked; the pane's close callback reads it to decide whether sliding comes back.
     */
    private var menuOpened: Boolean = true

    override val isMenuOpen: Boolean get() = getSlidingLayout().isOpen

    override fun isSlideable(): Boolean = getSlidingLayout().isSlideable

    override fun observeMenuClosed(): Observable<Unit> = menuClosedSubject.hide()

    override fun setupDefaultToolbar() {
        setupToolbar(getActivity().findViewById(R.id.toolbar))
    }

    override fun setToolbar(toolbar: Toolbar) {
        setupToolbar(toolbar)
    }

    override fun setToolbarIcon(upIcon: Int?) {
        setupToolbar(getActivity().findViewById(R.id.toolbar))
    }

    override fun setHomeIndicator(isOpen: Boolean, upIcon: Int?) {
        getActivity().supportActionBar?.apply {
            // An open menu shows the burger icon; otherwise the given icon is used, or menu_back
            // when none is given.
            val iconId = if (isOpen) R.drawable.menu_burger else upIcon ?: R.drawable.menu_back
            setHomeAsUpIndicator(iconId)
        }
        // The content description tells the navigation click handler which icon is shown
        getActivity().supportActionBar?.setHomeActionContentDescription(if (isOpen) "home" else "up")
    }

    override fun notifySlide(offset: Float) {
        changeTabletMenuWidthListener(offset)
    }

    override fun setMenuWidthListener(listener: (Float) -> Unit) {
        changeTabletMenuWidthListener = listener
        // Requests a redraw of the pane after the listener is swapped.
        getSlidingLayout().invalidate()
    }

    override fun setSlideOffset(offset: Float) {
        val slidingLayout = getSlidingLayout()
        // Acts only while open and snaps to one of two positions: with slideRange 200, offset 300
        // gives 1.5 and slides to 1, while offset 100 gives 0.5 and slides to 0; an offset equal
        // to slideRange also gives 0.
        if (slidingLayout.isOpen) {
            var positionOffset = 0f
            if (offset / slidingLayout.slideRange > 1f) {
                positionOffset = 1.0f
            }
            slidingLayout.smoothSlideTo(positionOffset)
        }
    }

    override fun closeMenu() {
        // Sliding stays disabled after the pane closes unless the close callback finds the menu
        // unlocked.
        disableSliding()
        getSlidingLayout().closePane()
    }

    override fun closeIfOpen(): Boolean {
        with(getSlidingLayout()) {
            // Returns false without touching the layout unless both isOpen and isActivated hold.
            return if (isOpen && isActivated) {
                // Unlike closeMenu, this leaves sliding enabled.
                closePane()
                true
            } else false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun lockMenu(upIcon: Int?) {
        // Cleared so that a later pane close does not turn sliding back on while locked.
        menuOpened = false
        disableSliding()
        applyContentMargin(false)
        setHomeIndicator(false, upIcon)
    }

    override fun unlockMenu() {
        menuOpened = true
        enableSliding()
        applyContentMargin(true)
        setHomeIndicator(true)
    }

    private fun applyContentMargin(setMenu: Boolean) {
        // The container's layout params must be SlidingPaneLayout.LayoutParams, or the cast below
        // throws.
        val container = getActivity().findViewById<FrameLayout>(R.id.containerOfContainer)!!
        var contentLeftMargin = 0
        // The margin is the menu dimension when unlocked and 0 when locked, and the same value
        // becomes the pane's sliding left zone width.
        if (setMenu) {
            contentLeftMargin = getActivity().resources.getDimension(R.dimen.menu_content_margin_left).toInt()
        }
        val params = container.layoutParams as SlidingPaneLayout.LayoutParams
        params.leftMargin = contentLeftMargin
        container.layoutParams = params
        container.requestLayout()

        getSlidingLayout().apply {
            closePane()
            slidingLeftZoneWidth = contentLeftMargin
            slidingHandleWidth = getActivity().resources.getDimension(R.dimen.menu_slide_handle_width).toInt()
        }
    }

    private fun setupToolbar(toolbar: Toolbar?) {
        getActivity().setSupportActionBar(toolbar)
        getActivity().supportActionBar?.show()
        getActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a sliding layout the action bar is still set up, but no pane callbacks are
        // attached.
        val slidingLayout = getActivity().findViewById<PagerEnabledSlidingPaneLayout>(R.id.slidingLayout) ?: return
        with(slidingLayout) {
            sliderFadeColor = Color.TRANSPARENT
            toolbar?.setNavigationOnClickListener {
                // Скрываем клавиатуру
                getActivity().currentFocus?.hideKeyboard()

                if (it.contentDescription == "home") {
                    if (isOpen) closeMenu() else openPane()
                } else getActivity().onBackPressed()
            }
            onPanelSlideListener = { offset ->
                changeTabletMenuWidthListener(offset)
            }
            onPanelClosedListener = {
                if (menuOpened) enableSliding()
            }
            // Hands the delegate's subject to the pane; this delegate never emits on it directly.
            menuClosedSubject = this@MenuTabletDelegate.menuClosedSubject
        }
    }

    private fun disableSliding() = getSlidingLayout().run { unableToInterceptTouchEvent = true }

    private fun enableSliding() = getSlidingLayout().run { unableToInterceptTouchEvent = false }

    /**
     * Throws if the activity has no slidingLayout, so every caller depends on the tablet layout
     * being present.
     */
    private fun getSlidingLayout() = getActivity().findViewById<PagerEnabledSlidingPaneLayout>(R.id.slidingLayout)!!

    private fun getActivity() = activityHolder.getActivity()!!
}
