/*
 * Pairs a component with the action that removes it; release() only runs that action.
 */
package me.dalvilia.injectionmanager.customlifecycle

/**
 * A component whose owner decides when it goes: it stays in the injection manager until
 * release() is called.
 */
class StoredComponent<T>(val component: T, private val onRelease: () -> Unit) {
	fun release() = onRelease()
}
