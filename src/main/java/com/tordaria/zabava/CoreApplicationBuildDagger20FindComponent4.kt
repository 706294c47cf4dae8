/*
 * Predicate that returns true only for components implementing IPinCodeProvider and that is
 * labelled by that interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.pincode.api.di.IPinCodeProvider

internal class CoreApplicationBuildDagger20FindComponent4 : Function1<Any, Boolean> {
    override fun invoke(component: Any): Boolean = component is IPinCodeProvider

    override fun toString(): String {
        return IPinCodeProvider::class.java.simpleName
    }
}
