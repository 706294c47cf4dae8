/*
 * Supplies the billing dependencies aggregator on demand by looking up four components by type in
 * the shared CompatInjectionManager instance and passing each one to the matching setter of the
 * Dagger builder.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.aggregators.BillingDependenciesAggregator
import com.tordaria.zabava.dagger.v2.aggregators.DaggerBillingDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.utils.di.IUtilsProvider

class CoreApplicationBuildDagger8 :
    IHasComponent<BillingDependenciesAggregator> {
    /**
     * Each call runs a new builder, so all four lookups are repeated every time the component is
     * requested.
     */
    override fun getComponent(): BillingDependenciesAggregator =
        DaggerBillingDependenciesAggregator.builder()
            .setAndroidComponent(CompatInjectionManager.getInstance().findComponent<IAndroidComponent>())
            .setNetworkProvider(CompatInjectionManager.getInstance().findComponent<INetworkProvider>())
            .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent<IUtilitiesProvider>())
            .setUtilsProvider(CompatInjectionManager.getInstance().findComponent<IUtilsProvider>())
            .build()
}
