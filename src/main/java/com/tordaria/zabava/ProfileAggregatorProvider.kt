/*
 * Assembles the profile dependencies aggregator from seven components held by
 * CompatInjectionManager. Each is located with its own Profile-prefixed finder and cast to the
 * type its builder setter expects. Two similarly named lookups differ: ProfileUtilsProviderFinder
 * matches IUtilsProvider while ProfileUtilitiesProviderFinder matches IUtilitiesProvider, so each
 * must stay paired with its own setter and cast.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.aggregators.DaggerProfileDependenciesAggregator
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.analytic.di.IAnalyticsProvider
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.reminders.api.di.IRemindersProvider
import ru.rt.video.app.utils.di.IUtilsProvider

class ProfileAggregatorProvider : IHasComponent<Any> {
    /**
     * Lookups run top to bottom as written, and every call starts afresh and builds a separate
     * aggregator; a failed cast on an early lookup stops the call before the later ones run, so
     * nothing partial is returned.
     */
    override fun getComponent(): Any =
        DaggerProfileDependenciesAggregator
            .builder()
            .setBillingFeatureProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileBillingFeatureProviderFinder()) as IBillingFeatureProvider
            )
            .setRemindersProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileRemindersProviderFinder()) as IRemindersProvider
            )
            .setNetworkProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileNetworkProviderFinder()) as INetworkProvider
            )
            .setUtilsProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileUtilsProviderFinder()) as IUtilsProvider
            )
            .setUtilitiesProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileUtilitiesProviderFinder()) as IUtilitiesProvider
            )
            .setAndroidComponent(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileAndroidComponentFinder()) as IAndroidComponent
            )
            .setAnalyticsProvider(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileAnalyticsProviderFinder()) as IAnalyticsProvider
            )
            .build()
}
