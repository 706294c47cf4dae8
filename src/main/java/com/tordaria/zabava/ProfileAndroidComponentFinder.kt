/*
 * Predicate true for components implementing IAndroidComponent; toString returns that interface's
 * simple name.
 */
package com.tordaria.zabava

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent

class ProfileAndroidComponentFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IAndroidComponent

    override fun toString() = IAndroidComponent::class.java.simpleName
}
