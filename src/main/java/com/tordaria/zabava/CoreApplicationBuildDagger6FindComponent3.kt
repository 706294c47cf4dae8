/*
 * Predicate that accepts only components implementing IUtilitiesProvider and that is labelled as
 * "IUtilitiesProvider" when shown as text.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider

internal class CoreApplicationBuildDagger6FindComponent3 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IUtilitiesProvider

    override fun toString(): String {
        return IUtilitiesProvider::class.java.simpleName
    }
}
