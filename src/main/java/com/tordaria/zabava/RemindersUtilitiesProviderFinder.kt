/*
 * Predicate true for components implementing IUtilitiesProvider, not IUtilsProvider; toString
 * returns that simple name.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider

class RemindersUtilitiesProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IUtilitiesProvider

    override fun toString() = IUtilitiesProvider::class.java.simpleName
}
