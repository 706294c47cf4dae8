/*
 * Declares the injection entry points for the main activity and for the phone and tablet menu
 * fragments, with one overload for each type.
 */
package ru.rt.video.app.di.main

import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.menu.view.MenuPhoneFragment
import com.tordaria.zabava.v4.ui.menu.view.MenuTabletFragment

interface MainComponent {
    fun inject(item: MainActivity)
    fun inject(item: MenuPhoneFragment)
    fun inject(item: MenuTabletFragment)
}
