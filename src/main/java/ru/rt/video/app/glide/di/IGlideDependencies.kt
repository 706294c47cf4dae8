/*
 * Declares what the Glide module needs from outside: its preferences.
 */
package ru.rt.video.app.glide.di

import ru.rt.video.app.glide.preference.IGlidePrefs

interface IGlideDependencies {
    fun getGlidePrefs(): IGlidePrefs
}
