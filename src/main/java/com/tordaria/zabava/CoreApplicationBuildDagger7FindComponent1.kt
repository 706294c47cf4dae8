/*
 * Predicate that matches any component implementing INetworkDependencies and that prints as
 * "INetworkDependencies" rather than the default class name.
 */
package com.tordaria.zabava

import ru.rt.video.app.di.INetworkDependencies

internal class CoreApplicationBuildDagger7FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is INetworkDependencies

    override fun toString(): String {
        return INetworkDependencies::class.java.simpleName
    }
}
