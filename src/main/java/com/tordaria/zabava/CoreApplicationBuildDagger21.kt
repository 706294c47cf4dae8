/*
 * Builds the push component from the IPushDependencies object found in the shared injection
 * manager. The cast throws if the lookup returns null or an object of any other type, and in that
 * case nothing is built.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.push.api.di.IPushDependencies
import ru.rt.video.app.push.di.DaggerPushComponent

internal class CoreApplicationBuildDagger21 : IHasComponent<Any> {
    override fun getComponent(): Any {
        return DaggerPushComponent.builder().dependencies(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger21FindComponent1()) as IPushDependencies
        ).build()
    }

    /**
     * Keeps the default key from the interface.
     */
    override fun getComponentKey(): String {
        return super.getComponentKey()
    }
}
