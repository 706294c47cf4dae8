/*
 * Builds the network dependencies aggregator from four registered components: the Android
 * component, the core component provider, and two separate utility providers, IUtilitiesProvider
 * and IUtilsProvider. Each is looked up by its own predicate and cast to its interface as the
 * builder chain runs. If any lookup returns something that is not the expected interface, the cast
 * throws and the aggregator is not built.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider
import com.tordaria.zabava.dagger.v2.aggregators.DaggerNetworkDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.utils.di.IUtilsProvider

internal class CoreApplicationBuildDagger6 : IHasComponent<Any> {
    override fun getComponent(): Any {
        // The setters are called in the same order as the lookups, from the Android component
        // through to the utils provider. Because of this, the first missing dependency in that
        // order is the one that fails.
        return DaggerNetworkDependenciesAggregator.builder().setAndroidComponent(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger6FindComponent1()) as IAndroidComponent
        ).setCoreComponentProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger6FindComponent2()) as ICoreComponentProvider
        ).setUtilitiesProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger6FindComponent3()) as IUtilitiesProvider
        ).setUtilsProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger6FindComponent4()) as IUtilsProvider
        ).build()
    }

    /**
     * Keeps the key from the interface's default implementation without changing it.
     */
    override fun getComponentKey(): String {
        return super.getComponentKey()
    }
}
