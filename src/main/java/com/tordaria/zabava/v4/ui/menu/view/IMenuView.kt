/*
 * Declares the menu screen calls: menu list, selection, login and profile entries, scrolling,
 * navigation to the main screen and the logout dialog. These sit on top of the inherited toast and
 * progress dialog methods that IMenuView$$State also overrides.
 */
package com.tordaria.zabava.v4.ui.menu.view

import com.arellomobile.mvp.MvpView
import ru.rt.video.app.common.ui.moxy.BaseMvpView
import ru.rt.video.app.common.ui.moxy.MvpProgressDialogView
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.Profile

interface IMenuView : MvpView, BaseMvpView, MvpProgressDialogView {

    fun setMenuItems(menuItems: List<MenuItem>, isResetPos: Boolean, addMenuToBack: Boolean)

    fun selectMenuItem(i: Int)

    fun showLoginMenuItem()

    fun showProfileMenuItem(profile: Profile)

    fun showMainScreen(menuItem: MenuItem)

    fun showLogoutDialog(position: Int)

    fun onProfileChanged(profile: Profile)

    fun setScrollable(isScrollable: Boolean)

    fun closeLogoutDialog()
}
