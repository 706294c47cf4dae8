/*
 * Declares the injection entry point that supplies dependencies to ProfileEditFragment.
 */
package ru.rt.video.app.di.profiles.edit

import com.tordaria.zabava.v4.ui.profiles.edit.view.ProfileEditFragment

interface ProfileEditComponent {
    fun inject(fragment: ProfileEditFragment)
}
