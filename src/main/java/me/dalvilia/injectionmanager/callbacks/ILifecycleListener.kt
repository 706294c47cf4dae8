/*
 * Lets InjectionManager.init hand the application and itself to an implementation that calls
 * removeComponent later.
 */
package me.dalvilia.injectionmanager.callbacks

import android.app.Application

/**
 * Watches the screens of the app and tells the callback which component key to drop when a
 * screen finishes.
 */
interface ILifecycleListener {
	fun registerLifecycleCallbacks(app: Application, removeCallback: IRemoveComponentCallback)
}
