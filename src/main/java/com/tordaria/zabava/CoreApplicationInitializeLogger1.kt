/*
 * Fabric initializer callback holding the application; its onInitialized handler has an empty
 * body.
 */
package com.tordaria.zabava

import com.tordaria.zabava.utils.fabric.FabricInitializer

private class CoreApplicationInitializeLogger1(private val application: CoreApplication) :
    FabricInitializer.IFabricInitializationCallbacks {
    override fun onInitialized() {
    }
}
