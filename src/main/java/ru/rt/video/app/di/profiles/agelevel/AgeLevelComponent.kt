/*
 * Declares the injection entry point that supplies dependencies to AgeLevelFragment.
 */
package ru.rt.video.app.di.profiles.agelevel

import com.tordaria.zabava.v4.ui.profiles.agelevel.view.AgeLevelFragment

interface AgeLevelComponent {
    fun inject(fragment: AgeLevelFragment)
}
