/*
 * Predicate that returns true for objects implementing ICoreComponentProvider; toString gives
 * "ICoreComponentProvider" rather than the default class name with hash.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider

internal class CoreApplicationBuildDagger20FindComponent8 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is ICoreComponentProvider

    override fun toString(): String {
        return ICoreComponentProvider::class.java.simpleName
    }
}
