/*
 * Predicate that returns true only for objects implementing INetworkProvider and that is labelled
 * with that interface's name.
 */
package com.tordaria.zabava

import ru.rt.video.app.di.INetworkProvider

internal class CoreApplicationBuildDagger20FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is INetworkProvider

    /**
     * Returns "INetworkProvider" instead of the default class name and hash.
     */
    override fun toString(): String {
        return INetworkProvider::class.java.simpleName
    }
}
