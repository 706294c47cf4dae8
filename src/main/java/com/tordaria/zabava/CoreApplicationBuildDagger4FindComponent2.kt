/*
 * Predicate that matches objects implementing ICoreComponentProvider and that prints as
 * "ICoreComponentProvider" rather than the default class name.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider

internal class CoreApplicationBuildDagger4FindComponent2 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is ICoreComponentProvider

    override fun toString(): String {
        return ICoreComponentProvider::class.java.simpleName
    }
}
