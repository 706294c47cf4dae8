/*
 * Predicate that matches any component implementing IAndroidComponent; its toString returns
 * "IAndroidComponent" instead of the default class name and hash.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent

internal class CoreApplicationBuildDagger2FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IAndroidComponent

    override fun toString(): String {
        return IAndroidComponent::class.java.simpleName
    }
}
