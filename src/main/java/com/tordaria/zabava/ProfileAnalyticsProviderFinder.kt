/*
 * Predicate matching components that implement IAnalyticsProvider, named by that interface's
 * simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.analytic.di.IAnalyticsProvider

class ProfileAnalyticsProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IAnalyticsProvider

    override fun toString() = IAnalyticsProvider::class.java.simpleName
}
