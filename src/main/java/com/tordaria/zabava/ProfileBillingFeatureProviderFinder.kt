/*
 * Predicate true for components implementing IBillingFeatureProvider; toString returns that
 * interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.billing.api.di.IBillingFeatureProvider

class ProfileBillingFeatureProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IBillingFeatureProvider

    override fun toString() = IBillingFeatureProvider::class.java.simpleName
}
