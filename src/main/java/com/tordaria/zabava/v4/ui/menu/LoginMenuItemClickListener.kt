/*
 * Turns a click on the attached view into a login selection on the navigation view's listener,
 * when one is set.
 */
package com.tordaria.zabava.v4.ui.menu

import android.view.View
import com.tordaria.zabava.v4.app4.R

class LoginMenuItemClickListener(
        private val tabletNavigationView: TabletNavigationView
) : View.OnClickListener {
    override fun onClick(v: View) {
        tabletNavigationView.getItemSelectedListener()?.onItemSelected(R.id.navigation_menu_login)
    }
}
