/*
 * Extends ICoreComponentProvider with three read-only navigation accessors that implementers must
 * supply: a navigation factory, navigation preferences and a bundle generator.
 */
package ru.rt.video.app.di.application

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider

import ru.rt.video.app.navigation.INavigationFactory
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs

interface AppComponentProvider : ICoreComponentProvider {
    val navigationFactory: INavigationFactory
    val navigationPrefs: INavigationPrefs
    val bundleGenerator: IBundleGenerator
}
