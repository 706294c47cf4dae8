/*
 * Builds the profile Dagger component from the registered component that implements
 * IProfileDependencies.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.profile.api.di.IProfileDependencies
import ru.rt.video.app.profile.di.DaggerProfileComponent

class ProfileComponentProvider : IHasComponent<Any> {
    /**
     * This builder's setter is named dependencies rather than setDependencies; the lookup, cast
     * and build repeat on every call.
     */
    override fun getComponent(): Any =
        DaggerProfileComponent.builder()
            .dependencies(
                CompatInjectionManager.getInstance()
                    .findComponent(ProfileDependenciesFinder()) as IProfileDependencies
            )
            .build()
}
