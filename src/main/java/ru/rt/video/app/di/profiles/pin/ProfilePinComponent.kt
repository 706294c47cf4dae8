/*
 * Declares injection entry points for phone and tablet PIN fragments, one inject overload each.
 */
package ru.rt.video.app.di.profiles.pin

import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinFragment
import com.tordaria.zabava.v4.ui.profiles.pin.view.ProfilePinTabletFragment

interface ProfilePinComponent {
    fun inject(fragment: ProfilePinFragment)
    fun inject(fragment: ProfilePinTabletFragment)
}
