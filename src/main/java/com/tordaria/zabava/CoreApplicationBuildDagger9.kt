/*
 * Supplies the billing feature component on demand, building it through Dagger from the
 * IBillingFeatureDependencies component that the injection manager finds by type; each call runs a
 * new builder.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.billing.api.di.IBillingFeatureDependencies
import ru.rt.video.app.billing.di.BillingFeatureComponent
import ru.rt.video.app.billing.di.DaggerBillingFeatureComponent

internal class CoreApplicationBuildDagger9 : IHasComponent<BillingFeatureComponent> {
    override fun getComponent(): BillingFeatureComponent =
            DaggerBillingFeatureComponent.builder()
                    .iBillingFeatureDependencies(CompatInjectionManager.getInstance().findComponent<IBillingFeatureDependencies>())
                    .build()
}
