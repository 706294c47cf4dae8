/*
 * Factory for the module's Glide request. create stores the module and a context provider. Each
 * get() call resolves the context, calls provideGlideRequest and checks the result, so a null
 * never reaches an injection site.
 */
package ru.rt.video.app.di.application

import android.content.Context
import android.graphics.drawable.Drawable

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import ru.rt.video.app.glide.GlideRequest

/**
 * The constructor is private, so instances come only from create.
 */
class GlideRequestModule_ProvideGlideRequestFactory private constructor(
    private val module: GlideRequestModule,
    private val contextProvider: Provider<Context>
) : Factory<GlideRequest<Drawable>> {

    override fun get(): GlideRequest<Drawable> {
        // A null result throws a NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(
            module.provideGlideRequest(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: GlideRequestModule,
            contextProvider: Provider<Context>
        ): GlideRequestModule_ProvideGlideRequestFactory {
            return GlideRequestModule_ProvideGlideRequestFactory(module, contextProvider)
        }
    }
}
