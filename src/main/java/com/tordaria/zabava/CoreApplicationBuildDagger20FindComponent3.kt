/*
 * Predicate that accepts only objects implementing IUtilsProvider and that prints as
 * "IUtilsProvider" when shown as text.
 */
package com.tordaria.zabava

import ru.rt.video.app.utils.di.IUtilsProvider

internal class CoreApplicationBuildDagger20FindComponent3 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IUtilsProvider

    override fun toString(): String {
        return IUtilsProvider::class.java.simpleName
    }
}
