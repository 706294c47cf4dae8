package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider
import com.tordaria.zabava.dagger.v2.aggregators.DaggerPinCodeDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.utils.di.IUtilsProvider

/**
 * Five dependencies are cast to their interfaces. Any null or mismatched result throws before
 * build() is reached.
 */
class PinCodeAggregatorProvider : IHasComponent<Any> {
    /**
     * Dagger requires all five setters before build(), but in any order. Each call creates a new
     * aggregator and repeats every lookup.
     */
    override fun getComponent(): Any =
        DaggerPinCodeDependenciesAggregator.builder()
            .iUtilitiesProvider(
                CompatInjectionManager.a()
                    .a(PinCodeUtilitiesProviderFinder()) as IUtilitiesProvider
            )
            .iNetworkProvider(
                CompatInjectionManager.a()
                    .a(PinCodeNetworkProviderFinder()) as INetworkProvider
            )
            .iUtilsProvider(
                CompatInjectionManager.a()
                    .a(PinCodeUtilsProviderFinder()) as IUtilsProvider
            )
            .iCoreComponentProvider(
                CompatInjectionManager.a()
                    .a(PinCodeCoreComponentProviderFinder()) as ICoreComponentProvider
            )
            .iProfileProvider(
                CompatInjectionManager.a()
                    .a(PinCodeProfileProviderFinder()) as IProfileProvider
            )
            .build()
}
