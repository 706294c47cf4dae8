/*
 * Assembles the reminders dependencies aggregator from a RemindersProviderProxy supplied by the
 * caller plus four components fetched from CompatInjectionManager. Unlike the other aggregator
 * providers here, one input arrives through the constructor rather than through a lookup.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.aggregators.reminders.DaggerRemindersDependenciesAggregator
import com.tordaria.zabava.dagger.v2.aggregators.reminders.RemindersProviderProxy
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider
import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.INetworkProvider
import ru.rt.video.app.utils.di.IUtilsProvider

/**
 * The proxy is held for this provider's lifetime and passed unchanged to every aggregator that
 * getComponent builds.
 */
class RemindersDependenciesProvider(private val proxy: RemindersProviderProxy) : IHasComponent<Any> {
    /**
     * Only the four looked-up inputs need casts, since the constructor already fixes the proxy's
     * type.
     */
    override fun getComponent(): Any = DaggerRemindersDependenciesAggregator.builder()
            .setUtilitiesProvider(CompatInjectionManager.getInstance().findComponent(RemindersUtilitiesProviderFinder()) as IUtilitiesProvider)
            .setRemindersProviderProxy(proxy)
            .setNetworkProvider(CompatInjectionManager.getInstance().findComponent(RemindersNetworkProviderFinder()) as INetworkProvider)
            .setUtilsProvider(CompatInjectionManager.getInstance().findComponent(RemindersUtilsProviderFinder()) as IUtilsProvider)
            .setAndroidComponent(CompatInjectionManager.getInstance().findComponent(RemindersAndroidComponentFinder()) as IAndroidComponent)
            .build()
}
