/*
 * Predicate that returns true only for objects implementing IPushDependencies and that prints as
 * that interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.push.api.di.IPushDependencies

internal class CoreApplicationBuildDagger21FindComponent1 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IPushDependencies

    override fun toString(): String {
        return IPushDependencies::class.java.simpleName
    }
}
