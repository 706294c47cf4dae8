/*
 * Builds the utils component from the IUtilsDependencies object found in the injection manager. A
 * lookup that returns null or a different type makes the cast throw, so no component is built.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.utils.di.DaggerUtilsComponent
import ru.rt.video.app.utils.di.IUtilsDependencies

internal class CoreApplicationBuildDagger5 : IHasComponent<Any> {
    override fun getComponent(): Any {
        return DaggerUtilsComponent.builder().setDependencies(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger5FindComponent1()) as IUtilsDependencies
        ).build()
    }

    /**
     * Keeps the default key from the interface.
     */
    override fun getComponentKey(): String {
        return super.getComponentKey()
    }
}
