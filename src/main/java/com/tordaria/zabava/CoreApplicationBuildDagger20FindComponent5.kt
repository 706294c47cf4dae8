/*
 * Predicate that matches objects implementing IAndroidComponent; toString gives
 * "IAndroidComponent" rather than the default class name with hash code.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent

internal class CoreApplicationBuildDagger20FindComponent5 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IAndroidComponent

    override fun toString(): String {
        return IAndroidComponent::class.java.simpleName
    }
}
