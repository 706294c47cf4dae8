/*
 * Sealed holder that is either Some with a value or None, unwrapped by valueOrNull.
 */
package ru.rt.video.app.utils

sealed class Optional<out T> {

    fun valueOrNull(): T? = when (this) {
        is Some -> value
        is None -> null
    }
}
