/*
 * Predicate matching components that implement IProfileProvider, named by that interface's simple
 * name.
 */
package com.tordaria.zabava

import ru.rt.video.app.profile.api.di.IProfileProvider

class PinCodeProfileProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IProfileProvider

    override fun toString() = IProfileProvider::class.java.simpleName
}
