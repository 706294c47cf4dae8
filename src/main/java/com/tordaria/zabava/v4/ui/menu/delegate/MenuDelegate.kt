/*
 * Declares the menu contract that the phone and tablet delegates implement: closing, locking and
 * unlocking the menu, wiring the toolbar, forwarding slide offsets, and emitting an event each
 * time the menu closes.
 */
package com.tordaria.zabava.v4.ui.menu.delegate

import android.content.res.Configuration
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

interface MenuDelegate {
    fun closeIfOpen(): Boolean
    fun closeMenu()
    fun isSlideable(): Boolean
    fun observeMenuClosed(): Observable<Unit>
    fun onConfigurationChanged(newConfig: Configuration) { }
    fun notifySlide(offset: Float)
    fun setHomeIndicator(isOpen: Boolean, upIcon: Int? = null)
    fun setMenuWidthListener(listener: (Float) -> Unit) { }
    fun setSlideOffset(offset: Float)
    fun setToolbarIcon(upIcon: Int? = null)
    fun setToolbar(toolbar: Toolbar)
    fun setupDefaultToolbar()
    fun syncToggleState() { }
    fun lockMenu(upIcon: Int? = null)
    fun unlockMenu()
    /**
     * Defaults to false for any implementation that does not override it.
     */
    val isMenuOpen: Boolean get() = false
}
