/*
 * Declares one method, getGlideSignature, which returns a String for implementers to supply.
 */
package ru.rt.video.app.glide.preference

interface IGlidePrefs {
    fun getGlideSignature() : String
}
