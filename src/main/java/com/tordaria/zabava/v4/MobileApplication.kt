/*
 * Application that builds the Dagger mobile component around the navigation proxy and binds it
 * through the injection manager when the process starts.
 */
package com.tordaria.zabava.v4

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.di.DaggerMobileAppComponent
import ru.rt.video.app.preference.MobilePreferences

open class MobileApplication : BaseMobileApplication(), IHasComponent<Any> {
    override fun getComponent(): Any {
        return DaggerMobileAppComponent
                .builder()
                .setNavigationProxy(navigationProxy)
                .build()
    }

    override fun onCreate() {
        // Preferences are initialized and the component bound before the base onCreate runs.
        MobilePreferences.initialize(this)
        CompatInjectionManager.getInstance().bindComponent(this)
        super.onCreate()
    }
}
