package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.aggregators.BillingDependenciesAggregator
import com.tordaria.zabava.dagger.v2.aggregators.DaggerBillingDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.utils.di.IUtilsProvider

/**
 * Aggregates four providers into one billing dependencies component.
 */
class CoreApplicationBuildDagger8 :
    IHasComponent<BillingDependenciesAggregator> {
    /**
     * All four providers are looked up when this runs, so each must already be registered; every
     * call builds a new aggregator.
     */
    override fun getComponent(): BillingDependenciesAggregator =
        DaggerBillingDependenciesAggregator.builder()
            .setAndroidComponent(CompatInjectionManager.a().findComponent<IAndroidComponent>())
            .setNetworkProvider(CompatInjectionManager.a().findComponent<INetworkProvider>())
            .setUtilitiesProvider(CompatInjectionManager.a().findComponent<IUtilitiesProvider>())
            .setUtilsProvider(CompatInjectionManager.a().findComponent<IUtilsProvider>())
            .build()
}
