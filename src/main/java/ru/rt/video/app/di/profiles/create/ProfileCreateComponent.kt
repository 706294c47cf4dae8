/*
 * Declares injection entry points for the phone and tablet profile-creation fragments, one inject
 * overload each.
 */
package ru.rt.video.app.di.profiles.create

import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateFragment
import com.tordaria.zabava.v4.ui.profiles.create.view.ProfileCreateTabletFragment

interface ProfileCreateComponent {
    fun inject(fragment: ProfileCreateFragment)
    fun inject(fragment: ProfileCreateTabletFragment)
}
