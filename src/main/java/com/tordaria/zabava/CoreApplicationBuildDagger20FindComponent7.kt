/*
 * Predicate that matches any component implementing IBillingFeatureProvider; its toString returns
 * that interface's simple name instead of the default text.
 */
package com.tordaria.zabava

import ru.rt.video.app.billing.api.di.IBillingFeatureProvider

internal class CoreApplicationBuildDagger20FindComponent7 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IBillingFeatureProvider

    override fun toString(): String {
        return IBillingFeatureProvider::class.java.simpleName
    }
}
