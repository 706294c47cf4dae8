/*
 * Contract for any object that reports a string name through a method call.
 */
package ru.rt.video.app.utils.common

interface Tag {
    fun name(): String
}
