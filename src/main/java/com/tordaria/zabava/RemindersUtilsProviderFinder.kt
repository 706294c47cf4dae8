/*
 * Predicate matching components that implement IUtilsProvider, named by that interface's simple
 * name.
 */
package com.tordaria.zabava

import ru.rt.video.app.utils.di.IUtilsProvider

class RemindersUtilsProviderFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IUtilsProvider

    override fun toString() = IUtilsProvider::class.java.simpleName
}
