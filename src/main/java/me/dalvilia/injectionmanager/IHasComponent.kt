/*
 * Lets InjectionManager build a component on demand and store it under a string key.
 */
package me.dalvilia.injectionmanager

/**
 * An owner of a component: it builds the component, and the injection manager keeps it under
 * the owner's key until the owner is gone.
 */
interface IHasComponent<T> {
	fun getComponent(): T

	/**
	 * One component is kept per key; by default an owner class has one component.
	 */
	fun getComponentKey(): String = javaClass.name
}
