/*
 * Holds two fixed integers; nothing here changes them at runtime.
 */
package com.tordaria.zabava.utils

/** Parameters of the blurred poster background. */
object Blur {
    const val radius = 25
    const val sampling = 1
}
