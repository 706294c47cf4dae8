/*
 * Supplies the network component on demand, building it through Dagger from dependencies that the
 * injection manager finds.
 */
package com.tordaria.zabava

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.support.CompatInjectionManager
import ru.rt.video.app.di.DaggerNetworkComponent
import ru.rt.video.app.di.INetworkDependencies
import ru.rt.video.app.di.NetworkComponent

class CoreApplicationBuildDagger7 :
    IHasComponent<NetworkComponent> {
    /**
     * The found component is cast with as, so a result that is not an INetworkDependencies throws
     * ClassCastException.
     */
    override fun getComponent(): NetworkComponent =
        DaggerNetworkComponent.builder()
            .dependencies(
                CompatInjectionManager.getInstance().findComponent(CoreApplicationBuildDagger7FindComponent1()) as INetworkDependencies
            ).build()
}
