/*
 * Holds one process-wide InjectionManager wired to the compat lifecycle listener, and exposes it
 * and component lookup as static calls for Java callers.
 */
package me.dalvilia.injectionmanager.support

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.InjectionManager

object CompatInjectionManager {
	private val injectionManager = InjectionManager(CompatLifecycleListener())

	@JvmStatic
	fun getInstance(): InjectionManager {
		return injectionManager
	}

	@JvmStatic
	fun <T> getComponent(owner: IHasComponent<T>): T {
		return injectionManager.getComponent(owner)
	}
}
