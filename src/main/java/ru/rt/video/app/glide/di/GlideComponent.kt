/*
 * Injection entry point that fills GlideInitializer's injected glidePrefs field.
 */
package ru.rt.video.app.glide.di

import ru.rt.video.app.glide.GlideInitializer

interface GlideComponent {
    fun inject(glideInitializer: GlideInitializer)
}
