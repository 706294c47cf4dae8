/*
 * Predicate that returns true only for components implementing IAndroidComponent, and its toString
 * gives that interface's simple name.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent

internal class CoreApplicationBuildDagger6FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IAndroidComponent

    override fun toString(): String {
        return IAndroidComponent::class.java.simpleName
    }
}
