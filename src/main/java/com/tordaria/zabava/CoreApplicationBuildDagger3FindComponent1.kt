/*
 * Predicate that accepts only objects implementing IGlideDependencies and that is labelled with
 * that interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.glide.di.IGlideDependencies

internal class CoreApplicationBuildDagger3FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IGlideDependencies

    override fun toString(): String {
        return IGlideDependencies::class.java.simpleName
    }
}
