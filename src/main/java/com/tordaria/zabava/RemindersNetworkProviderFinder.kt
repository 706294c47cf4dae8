/*
 * Predicate matching components that implement INetworkProvider, named by that interface's simple
 * name.
 */
package com.tordaria.zabava

import ru.rt.video.app.di.INetworkProvider

class RemindersNetworkProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is INetworkProvider

    override fun toString() = INetworkProvider::class.java.simpleName
}
