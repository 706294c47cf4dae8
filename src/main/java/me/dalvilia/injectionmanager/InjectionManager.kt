/*
 * Caches components by key. bindComponent asks the owner to build one only when the key is
 * missing, while getComponent and findComponent only read. removeComponent drops an entry; it is
 * called by the lifecycle listener registered in init or by a StoredComponent's release.
 */
package me.dalvilia.injectionmanager

import android.app.Application

import me.dalvilia.injectionmanager.callbacks.ILifecycleListener
import me.dalvilia.injectionmanager.callbacks.IRemoveComponentCallback
import me.dalvilia.injectionmanager.customlifecycle.StoredComponent
import me.dalvilia.injectionmanager.exeptions.ComponentNotFoundException

/**
 * Keeps the components of the app by their owners' keys. A component is built once, when its
 * owner is first bound, and is dropped when the owner's screen finishes (see the lifecycle
 * listener) or when its stored handle is released.
 */
class InjectionManager(private val lifecycleListener: ILifecycleListener) : IRemoveComponentCallback {
	/**
	 * Insertion order is what makes findComponent return the earliest bound match.
	 */
	private val components = LinkedHashMap<String, Any>()

	fun init(app: Application) {
		lifecycleListener.registerLifecycleCallbacks(app, this)
	}

	/**
	 * Gives the component kept under the owner's key, building and keeping it on the first call.
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T> bindComponent(owner: IHasComponent<T>): T {
		val key = owner.getComponentKey()
		// A stored entry wins even if this owner would build another. A null component fails the
		// cast to Any. A stored value of another type fails only where the caller uses T.
		return (components[key] ?: (owner.getComponent() as Any).also { components[key] = it }) as T
	}

	fun <T> bindStoredComponent(owner: IHasComponent<T>): StoredComponent<T> {
		val key = owner.getComponentKey()
		// The release lambda captures the key now, so releasing removes this entry even if the
		// owner would later report another key.
		return StoredComponent(bindComponent(owner)) { removeComponent(key) }
	}

	@Suppress("UNCHECKED_CAST")
	fun <T> getComponent(owner: IHasComponent<T>): T {
		val key = owner.getComponentKey()
		// Throws ComponentNotFoundException if nothing was bound under the key, or if its entry
		// has been removed.
		return (components[key] ?: throw ComponentNotFoundException(key)) as T
	}

	/**
	 * The first kept component, in the order they were bound, that the filter accepts. The
	 * filter's toString() names the searched type in the exception.
	 */
	fun findComponent(filter: (Any) -> Boolean): Any =
			components.values.firstOrNull(filter) ?: throw ComponentNotFoundException(filter.toString())

	inline fun <reified T> findComponent(): T = findComponent(object : (Any) -> Boolean {
		override fun invoke(component: Any): Boolean = component is T

		override fun toString(): String = T::class.java.simpleName
	}) as T

	override fun removeComponent(key: String) {
		components.remove(key)
	}
}
