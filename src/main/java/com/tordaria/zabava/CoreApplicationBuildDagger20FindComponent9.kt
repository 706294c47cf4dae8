/*
 * Predicate that accepts only components implementing IProfileProvider and that is labelled with
 * that interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.profile.api.di.IProfileProvider

internal class CoreApplicationBuildDagger20FindComponent9 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IProfileProvider

    override fun toString(): String {
        return IProfileProvider::class.java.simpleName
    }
}
