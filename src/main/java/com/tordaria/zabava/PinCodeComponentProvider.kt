/*
 * Builds the pin-code Dagger component on top of the registered component that implements
 * IPinCodeDependencies.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.pincode.api.di.IPinCodeDependencies
import ru.rt.video.app.pincode.di.DaggerPinCodeComponent

class PinCodeComponentProvider : IHasComponent<Any> {
    /**
     * The lookup and cast happen on every call; if the found object does not implement that
     * interface, the cast throws.
     */
    override fun getComponent(): Any =
        DaggerPinCodeComponent.builder()
            .setDependencies(
                CompatInjectionManager.getInstance()
                    .findComponent(PinCodeDependenciesFinder()) as IPinCodeDependencies
            )
            .build()
}
