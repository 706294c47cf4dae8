/*
 * Supplies a Glide request tied to the fragment given to the module, with default settings applied
 * using the injected context. The binding is unscoped, so each injection starts a new request.
 */
package ru.rt.video.app.di.application

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import ru.rt.video.app.glide.GlideApp
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.glide.imageview.applyDefaultSettings

@Module
class GlideRequestModule(private val fragment: Fragment) {

    @Provides
    fun provideGlideRequest(context: Context): GlideRequest<Drawable> {
        // Passing the fragment, not the context, to Glide ties the request to the fragment's
        // lifecycle.
        return GlideApp.with(fragment)
                .applyDefaultSettings(context)
    }
}
