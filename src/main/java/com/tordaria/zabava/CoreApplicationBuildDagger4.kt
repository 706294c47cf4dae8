/*
 * Builds the utils dependencies aggregator from two registered components, an IAndroidComponent
 * and an ICoreComponentProvider. Each one is looked up by its own interface predicate and then
 * cast, and both must be found for build to be reached.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider
import com.tordaria.zabava.dagger.v2.aggregators.DaggerUtilsDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager

internal class CoreApplicationBuildDagger4 : IHasComponent<Any> {
    override fun getComponent(): Any {
        // The Android component is looked up first, so if it is missing, the cast throws before
        // the core provider is ever looked up.
        return DaggerUtilsDependenciesAggregator.builder().setAndroidComponent(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger4FindComponent1()) as IAndroidComponent
        ).setCoreComponentProvider(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger4FindComponent2()) as ICoreComponentProvider
        ).build()
    }

    /**
     * Keeps the default key from the interface.
     */
    override fun getComponentKey(): String {
        return super.getComponentKey()
    }
}
