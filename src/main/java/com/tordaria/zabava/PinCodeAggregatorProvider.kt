/*
 * Assembles the pin-code dependencies aggregator from five components looked up in
 * CompatInjectionManager. Each lookup uses its own finder predicate, and the result is cast to the
 * interface that the matching builder setter takes. The lookups run in the order of the setter
 * calls, so a failed cast on an early one ends the call before later lookups are tried.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider
import com.tordaria.zabava.dagger.v2.aggregators.DaggerPinCodeDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.profile.api.di.IProfileProvider
import ru.rt.video.app.utils.di.IUtilsProvider

class PinCodeAggregatorProvider : IHasComponent<Any> {
    /**
     * Every call performs all five lookups again and builds a separate aggregator, so components
     * registered later are seen only by aggregators built afterwards.
     */
    override fun getComponent(): Any =
        DaggerPinCodeDependenciesAggregator.builder()
            .setUtilitiesProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(PinCodeUtilitiesProviderFinder()) as IUtilitiesProvider
            )
            .setNetworkProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(PinCodeNetworkProviderFinder()) as INetworkProvider
            )
            .setUtilsProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(PinCodeUtilsProviderFinder()) as IUtilsProvider
            )
            .setCoreComponentProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(PinCodeCoreComponentProviderFinder()) as ICoreComponentProvider
            )
            .setProfileProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(PinCodeProfileProviderFinder()) as IProfileProvider
            )
            .build()
}
