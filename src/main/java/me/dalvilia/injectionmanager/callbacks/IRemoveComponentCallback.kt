/*
 * Removes the component stored under a key; InjectionManager implements it.
 */
package me.dalvilia.injectionmanager.callbacks

interface IRemoveComponentCallback {
	fun removeComponent(key: String)
}
