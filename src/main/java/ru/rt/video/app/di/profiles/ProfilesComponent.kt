/*
 * Declares the injection entry point that supplies dependencies to ProfilesFragment.
 */
package ru.rt.video.app.di.profiles

import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesFragment

interface ProfilesComponent {
    fun inject(fragment: ProfilesFragment)
}
