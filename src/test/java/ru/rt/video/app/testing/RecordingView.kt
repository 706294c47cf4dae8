/*
 * Stands in for a presenter's view with a dynamic proxy that records every interface call in
 * calls. Tests read calls directly, through called, or through await, which drives the main looper
 * until the call shows up.
 */
package ru.rt.video.app.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A presenter's view in a test: each call on the view interface is recorded by method name with its
 * arguments; calls that return a value get the type's zero.
 */
class RecordingView<V>(type: Class<V>) {
    val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    /**
     * equals, hashCode and toString are answered by identity and not recorded, so logging the view
     * or putting it in a set adds no calls.
     */
    val view: V = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "RecordingView(${type.simpleName})"
            else -> {
                // A method with no parameters gets null args, which is recorded as an empty list.
                calls += method.name to (args?.toList() ?: emptyList())
                // A proxy that returns null for a primitive return type throws
                // NullPointerException, so primitives get zero or false and every other type gets
                // null.
                zeroOf(method.returnType)
            }
        }
    })

    fun called(name: String): Boolean = calls.any { it.first == name }

    /** Runs the main looper until the view gets [name], and gives that call's arguments. */
    fun await(name: String, timeoutMillis: Long = 20_000): List<Any?> {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            calls.lastOrNull { it.first == name }?.let { return it.second }
            check(System.currentTimeMillis() < deadline) { "$name was not called; the view got ${calls.map { it.first }}" }
            Thread.sleep(20)
        }
    }

    private fun zeroOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        else -> null
    }
}
