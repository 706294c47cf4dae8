/*
 * Declares an inject overload for each of the three splash classes; an implementation receives the
 * instance to inject into.
 */
package ru.rt.video.app.di.splash

import com.tordaria.zabava.v4.ui.splash.SplashActivity
import com.tordaria.zabava.v4.ui.splash.view.SplashErrorFragment
import com.tordaria.zabava.v4.ui.splash.view.SplashFragment

interface SplashComponent {

    fun inject(fragment: SplashFragment)

    fun inject(errorFragment: SplashErrorFragment)

    fun inject(activity: SplashActivity)

}
