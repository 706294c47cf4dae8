/*
 * Implements MobileAppComponent over a NavigationModule and a NavigationProxy. The navigation
 * factory, preferences and bundle generator are wrapped in DoubleCheck providers, so the module
 * method runs on the first read and every later read returns that same object. configProvider and
 * pushNotificationCreator create a new object on each read, and pinCodeNavigator is fetched from
 * the proxy each time. Instances come only from builder(), which needs setNavigationProxy before
 * build().
 */
package ru.rt.video.app.di

import com.tordaria.zabava.v4.config.ConfigProvider
import com.tordaria.zabava.v4.notification.MobileNotificationCreator

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import javax.inject.Provider

import ru.rt.video.app.di.aggregators.NavigationProxy
import ru.rt.video.app.navigation.INavigationFactory
import ru.rt.video.app.navigation.api.IBundleGenerator
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs
import ru.rt.video.app.pincode.api.IPinCodeNavigator
import ru.rt.video.app.push.api.PushNotificationCreator
import ru.rt.video.app.utils.IConfigProvider

class DaggerMobileAppComponent private constructor(
    navigationModule: NavigationModule,
    private val navigationProxy: NavigationProxy
) : MobileAppComponent {
    private val navigationFactoryProvider: Provider<INavigationFactory> =
        DoubleCheck.provider(`NavigationModule_ProvideNavigationFactory$mobile_userReleaseFactory`.create(navigationModule))
    private val navigationPrefsProvider: Provider<INavigationPrefs> =
        DoubleCheck.provider(NavigationModule_ProvideNavigationPrefsFactory.create(navigationModule))
    private val bundleGeneratorProvider: Provider<IBundleGenerator> =
        DoubleCheck.provider(NavigationModule_ProvideBundleGeneratorFactory.create(navigationModule))

    /**
     * A get() body, not a stored value, so two reads give two distinct ConfigProvider objects.
     */
    override val configProvider: IConfigProvider
        get() = ConfigProvider()

    override val pushNotificationCreator: PushNotificationCreator
        get() = MobileNotificationCreator()

    /**
     * checkNotNull throws NullPointerException with this message if the proxy's navigator provider
     * returns no pin code navigator.
     */
    override val pinCodeNavigator: IPinCodeNavigator
        get() = Preconditions.checkNotNull(
            navigationProxy.navigatorProvider.pinCodeNavigator,
            "Cannot return null from a non-@Nullable component method"
        )

    override val navigationFactory: INavigationFactory
        get() = navigationFactoryProvider.get()

    override val navigationPrefs: INavigationPrefs
        get() = navigationPrefsProvider.get()

    override val bundleGenerator: IBundleGenerator
        get() = bundleGeneratorProvider.get()

    class Builder internal constructor() {
        // No setter exists for this field, so build() always fills it with a default
        // NavigationModule.
        private var navigationModule: NavigationModule? = null

        private var navigationProxy: NavigationProxy? = null

        fun setNavigationProxy(proxy: NavigationProxy): Builder {
            navigationProxy = Preconditions.checkNotNull(proxy)
            return this
        }

        fun build(): MobileAppComponent {
            if (navigationModule == null) {
                navigationModule = NavigationModule()
            }
            // Throws IllegalStateException naming NavigationProxy when setNavigationProxy was
            // never called, which keeps the !! below from failing.
            Preconditions.checkBuilderRequirement(navigationProxy, NavigationProxy::class.java)
            return DaggerMobileAppComponent(navigationModule!!, navigationProxy!!)
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
