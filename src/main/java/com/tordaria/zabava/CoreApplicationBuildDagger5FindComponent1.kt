/*
 * Predicate that accepts only objects implementing IUtilsDependencies and that is labelled with
 * that interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.utils.di.IUtilsDependencies

internal class CoreApplicationBuildDagger5FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IUtilsDependencies

    override fun toString(): String {
        return IUtilsDependencies::class.java.simpleName
    }
}
