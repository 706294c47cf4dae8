/*
 * Predicate that returns true only for objects implementing IUtilsProvider, labelled with that
 * interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.utils.di.IUtilsProvider

internal class CoreApplicationBuildDagger6FindComponent4 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IUtilsProvider

    override fun toString(): String {
        return IUtilsProvider::class.java.simpleName
    }
}
