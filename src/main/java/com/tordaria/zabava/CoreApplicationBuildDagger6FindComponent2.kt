/*
 * Predicate that matches objects implementing ICoreComponentProvider; it prints as that
 * interface's simple name instead of the default class name.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider

internal class CoreApplicationBuildDagger6FindComponent2 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is ICoreComponentProvider

    override fun toString(): String {
        return ICoreComponentProvider::class.java.simpleName
    }
}
