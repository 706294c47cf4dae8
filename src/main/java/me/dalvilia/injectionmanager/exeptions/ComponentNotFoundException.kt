/*
 * Thrown when no component exists for a key, naming that key.
 */
package me.dalvilia.injectionmanager.exeptions

class ComponentNotFoundException(key: String) :
		Throwable("Component of the $key type was not found")
