/*
 * Wraps AndroidModule.provideContext in a Factory in the form Dagger generates. create stores the
 * module, and every get() calls provideContext again. The factory keeps no instance itself and
 * throws NullPointerException if the module returns null.
 */
package com.tordaria.zabava.dagger.v2.application

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions

class AndroidModule_ProvideContextFactory private constructor(private val module: AndroidModule) : Factory<Context> {

    override fun get(): Context {
        return provideContext(module)
    }

    companion object {

        fun create(module: AndroidModule): AndroidModule_ProvideContextFactory {
            return AndroidModule_ProvideContextFactory(module)
        }

        fun provideContext(instance: AndroidModule): Context {
            return Preconditions.checkNotNull<Context>(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
