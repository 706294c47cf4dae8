/*
 * Predicate true for components implementing IProfileDependencies; toString returns that
 * interface's simple name.
 */
package com.tordaria.zabava

import ru.rt.video.app.profile.api.di.IProfileDependencies

class ProfileDependenciesFinder : (Any) -> kotlin.Boolean {
    override fun invoke(component: Any) = component is IProfileDependencies

    override fun toString() = IProfileDependencies::class.java.simpleName
}
