/*
 * Builds the push dependencies aggregator from nine components that are already registered in the
 * shared injection manager, passing each one to the builder setter that matches it. Each lookup
 * uses one of the numbered FindComponent predicates, which match a component by the interface it
 * implements. The result of each lookup is then cast to that interface. Every lookup must return
 * an object of the requested interface; otherwise its cast throws and no aggregator is built.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider
import com.tordaria.zabava.dagger.v2.aggregators.DaggerPushDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.domain.api.di.IDomainProvider
import ru.rt.video.app.pincode.api.di.IPinCodeProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.utils.di.IUtilsProvider

internal class CoreApplicationBuildDagger20 : IHasComponent<Any> {
    /**
     * The lookups run in setter order, from top to bottom, so a failed cast on one of them stops
     * the chain before build is reached. The return type is Any, so callers must know the real
     * type of the aggregator.
     */
    override fun getComponent(): Any {
        // Each dependency is looked up among the components already registered in the injection manager
        return DaggerPushDependenciesAggregator.builder().setNetworkProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent1()) as INetworkProvider
        ).setUtilitiesProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent2()) as IUtilitiesProvider
        ).setUtilsProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent3()) as IUtilsProvider
        ).setPinCodeProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent4()) as IPinCodeProvider
        ).setAndroidComponent(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent5()) as IAndroidComponent
        ).setDomainProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent6()) as IDomainProvider
        ).setBillingFeatureProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent7()) as IBillingFeatureProvider
        ).setCoreComponentProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent8()) as ICoreComponentProvider
        ).setProfileProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger20FindComponent9()) as IProfileProvider
        ).build()
    }

    /**
     * Keeps the key from the interface's default implementation without changing it.
     */
    override fun getComponentKey(): String {
        return super.getComponentKey()
    }
}
