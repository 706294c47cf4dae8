/*
 * Supplies the navigation objects that DaggerMobileAppComponent caches through DoubleCheck. These
 * are a factory that makes a Navigator for a given activity and container id,
 * MobilePreferences.getInstance() as the navigation preferences, and the BundleGenerator object.
 * Each provideNavigationFactory call returns a new anonymous factory.
 */
package ru.rt.video.app.di

import androidx.appcompat.app.AppCompatActivity

import com.tordaria.zabava.v4.navigation.Navigator
import com.tordaria.zabava.v4.utils.BundleGenerator

import ru.rt.video.app.navigation.INavigationFactory
import ru.rt.video.app.navigation.NavigatorAbs
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs
import ru.rt.video.app.preference.MobilePreferences

class NavigationModule {

    fun provideNavigationFactory(): INavigationFactory = object : INavigationFactory {
        override fun createNavigator(
            activity: AppCompatActivity,
            containerId: Int
        ): NavigatorAbs = Navigator(activity, containerId)
    }

    fun provideNavigationPrefs(): INavigationPrefs = MobilePreferences.getInstance()

    fun provideBundleGenerator(): IBundleGenerator = BundleGenerator

}
