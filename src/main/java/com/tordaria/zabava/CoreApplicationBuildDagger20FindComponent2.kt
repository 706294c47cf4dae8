/*
 * Predicate that matches any component implementing IUtilitiesProvider; its toString returns that
 * interface's simple name instead of the default text.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider

internal class CoreApplicationBuildDagger20FindComponent2 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IUtilitiesProvider

    override fun toString(): String {
        return IUtilitiesProvider::class.java.simpleName
    }
}
