/*
 * Builds the Glide component from the IGlideDependencies object found in the injection manager.
 * The lookup result is cast directly, so a null or mismatched result throws before build runs.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.glide.di.DaggerGlideComponent
import ru.rt.video.app.glide.di.IGlideDependencies

internal class CoreApplicationBuildDagger3 : IHasComponent<Any> {
    override fun getComponent(): Any {
        return DaggerGlideComponent.builder().dependencies(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger3FindComponent1()) as IGlideDependencies
        ).build()
    }

    /**
     * Keeps the default key from the interface.
     */
    override fun getComponentKey(): String {
        return super.getComponentKey()
    }
}
