/*
 * Predicate true for components implementing IPinCodeDependencies; toString returns that
 * interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.pincode.api.di.IPinCodeDependencies

class PinCodeDependenciesFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IPinCodeDependencies

    override fun toString() = IPinCodeDependencies::class.java.simpleName
}
