/*
 * Sets up the mobile application's dependency graph and keeps UI measurements current when the
 * device configuration changes. buildDagger runs the parent's setup, then registers the payments
 * API, navigation aggregator, payments router, payments aggregator and navigation components with
 * CompatInjectionManager. It then gives navigationProxy its navigator provider and builds the app
 * component from the registered providers. Injecting this application into that component fills
 * the @Inject fields, so onConfigurationChanged works only after buildDagger has run.
 */
package com.tordaria.zabava.v4

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.quadenex.viewrightplayer2.util.logger.DebugLogger
import com.tordaria.zabava.CoreApplication
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity

import javax.inject.Inject

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager

import ru.rt.video.app.analytic.di.IAnalyticsProvider
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.di.aggregators.DaggerNavigationDependenciesAggregator
import ru.rt.video.app.di.aggregators.DaggerPaymentsDependenciesAggregator
import ru.rt.video.app.di.aggregators.NavigationProxy
import ru.rt.video.app.di.application.AppComponent
import ru.rt.video.app.di.application.AppComponentProvider
import ru.rt.video.app.di.application.DaggerAppComponent
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.feature.payment.api.di.IPaymentsRouterProvider
import ru.rt.video.app.feature.payment.di.router.DaggerPaymentsRouterComponent
import ru.rt.video.app.navigation.INavigationFactory
import ru.rt.video.app.navigation.api.di.INavigationDependency
import ru.rt.video.app.navigation.api.di.INavigatorProvider
import ru.rt.video.app.navigation.di.DaggerNavigationComponent
import ru.rt.video.app.networkdata.AppParams
import ru.rt.video.app.networkdata.data.DeviceType
import ru.rt.video.app.payment.api.di.DaggerPaymentsApiComponent
import ru.rt.video.app.payment.api.di.IPaymentsApiProvider
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.push.api.di.IPushProvider
import ru.rt.video.app.reminders.api.di.IRemindersProvider
import ru.rt.video.app.utils.di.IUtilsProvider

open class BaseMobileApplication : CoreApplication() {
    companion object {
        @JvmStatic
        fun getMainActivityClass(): Class<out AppCompatActivity> = MainActivity::class.java
    }

    /**
     * Runs when the application object is constructed, so vector drawable support from resources
     * is on before any activity inflates layouts.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Assigned only at the end of buildDagger; any read before then throws
     * UninitializedPropertyAccessException.
     */
    final override lateinit var appComponent: AppComponent
    /**
     * Created with the application but has no navigator provider until buildDagger sets one.
     */
    protected var navigationProxy = NavigationProxy()

    /**
     * Stores the directory in DebugLogger's static storage root, so it applies to every
     * DebugLogger use in the process, not just to this instance.
     */
    final override fun initializeLogger(logDirectory: String) {
        DebugLogger.customStorageRoot = logDirectory
    }

    /**
     * Left empty until appComponent.injectApplication(this) runs in buildDagger.
     */
    @Inject
    lateinit var navigationFactory: INavigationFactory

    /**
     * Injected in buildDagger and read in onConfigurationChanged, so a configuration change before
     * injection throws on access.
     */
    @Inject
    lateinit var uiCalculator: UiCalculator

    final override fun buildDagger() {
        // App params are set once, when resources are readable; the isTablet flag picks the tablet or phone device type.
        AppParams.initParams("", if (resources.getBoolean(R.bool.isTablet)) DeviceType.NCTABLETANDROID else DeviceType.NCMOBILEANDROID)
        // Runs the parent's setup before the bindings below, which look up INetworkProvider,
        // IUtilitiesProvider, IAndroidComponent and other providers that this method never binds.
        super.buildDagger()

        // Feature components are registered first, the app component looks them up afterwards
        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // The component is built inside getComponent, so its five findComponent lookups see
            // the manager's contents at that call, not at bind time.
            override fun getComponent(): Any = DaggerPaymentsApiComponent.builder()
                .providerNetwork(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
                .providerUtilities(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
                .providerAndroid(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
                .providerUtils(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
                .providerPush(CompatInjectionManager.getInstance().findComponent<IPushProvider>())
                .build()
        })

        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            override fun getComponent(): Any {
                // Gathers nine providers, including AppComponentProvider, which is also looked up
                // when the app component is built.
                val builder = DaggerNavigationDependenciesAggregator.builder()
                    .setAppComponentProvider(CompatInjectionManager.getInstance().findComponent<AppComponentProvider>())
                    .setNetworkProvider(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
                    .setAnalyticsProvider(CompatInjectionManager.getInstance().findComponent<IAnalyticsProvider>())
                    .setUtilsProvider(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
                    .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
                    .setDomainProvider(CompatInjectionManager.getInstance().findComponent<IDomainProvider>())
                    .setAndroidComponent(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
                    .setPinCodeProvider(CompatInjectionManager.getInstance().findComponent<IPinCodeProvider>())
                    .setProfileProvider(CompatInjectionManager.getInstance().findComponent<IProfileProvider>())

                // Returned as Any, like the other registrations; callers get a typed view only
                // through findComponent with an interface type.
                return builder.build()
            }
        })

        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Needs no provider lookups, so its place in the binding order does not affect its own
            // construction.
            override fun getComponent(): Any = DaggerPaymentsRouterComponent.builder().build()
        })

        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Bound after the payments API and router registrations, and its last two setters look
            // up IPaymentsApiProvider and IPaymentsRouterProvider.
            override fun getComponent(): Any = DaggerPaymentsDependenciesAggregator.builder()
                .setUtilsProvider(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
                .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
                .setAndroidComponent(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
                .setNetworkProvider(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
                .setPaymentsApiProvider(CompatInjectionManager.getInstance().findComponent<IPaymentsApiProvider>())
                .setPaymentsRouterProvider(CompatInjectionManager.getInstance().findComponent<IPaymentsRouterProvider>())
                .build()
        })

        CompatInjectionManager.getInstance().bindComponent(object : IHasComponent<Any> {
            // Bound after the navigation aggregator and resolves INavigationDependency from the
            // manager when getComponent is called.
            override fun getComponent(): Any = DaggerNavigationComponent.builder()
                .setDependency(CompatInjectionManager.getInstance().findComponent<INavigationDependency>())
                .build()
        })

        // Set before the app component is built, and buildAppComponent looks up INavigatorProvider
        // through the same manager.
        navigationProxy.navigatorProvider = CompatInjectionManager.getInstance().findComponent<INavigatorProvider>()

        // After this assignment, members injection of this application fills navigationFactory and
        // uiCalculator.
        appComponent = buildAppComponent()
        appComponent.injectApplication(this)
    }

    /**
     * Gathers fifteen providers from the manager. Being private and called only from buildDagger,
     * it runs after all five bindings above.
     */
    private fun buildAppComponent() = DaggerAppComponent.builder()
        .setAppComponentProvider(CompatInjectionManager.getInstance().findComponent<AppComponentProvider>())
        .setAndroidComponent(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
        .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
        .setAnalyticsProvider(CompatInjectionManager.getInstance().findComponent<IAnalyticsProvider>())
        .setNetworkProvider(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
        .setDomainProvider(CompatInjectionManager.getInstance().findComponent<IDomainProvider>())
        .setUtilsProvider(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
        .setNavigatorProvider(CompatInjectionManager.getInstance().findComponent<INavigatorProvider>())
        .setRemindersProvider(CompatInjectionManager.getInstance().findComponent<IRemindersProvider>())
        .setBillingFeatureProvider(CompatInjectionManager.getInstance().findComponent<IBillingFeatureProvider>())
        .setPushProvider(CompatInjectionManager.getInstance().findComponent<IPushProvider>())
        .setPinCodeProvider(CompatInjectionManager.getInstance().findComponent<IPinCodeProvider>())
        .setProfileProvider(CompatInjectionManager.getInstance().findComponent<IProfileProvider>())
        .setPaymentsApiProvider(CompatInjectionManager.getInstance().findComponent<IPaymentsApiProvider>())
        .setPaymentsRouterProvider(CompatInjectionManager.getInstance().findComponent<IPaymentsRouterProvider>())
        .build()

    /**
     * Rebuilds the UI measurements because screen size or orientation may have changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Replaces uiData with a fresh UiData built from the same resourceResolver, which then
        // reads resources under the new configuration.
        uiCalculator.uiData = UiCalculator.UiData(uiCalculator.resourceResolver)
        // Runs after uiData is replaced, so calculateRowLayout runs with the new data in place.
        uiCalculator.rowLayout = uiCalculator.calculateRowLayout()
    }
}
