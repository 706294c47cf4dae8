/*
 * Predicate true for components implementing ICoreComponentProvider; toString returns that
 * interface's simple name.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider

class PinCodeCoreComponentProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is ICoreComponentProvider

    override fun toString() = ICoreComponentProvider::class.java.simpleName
}
