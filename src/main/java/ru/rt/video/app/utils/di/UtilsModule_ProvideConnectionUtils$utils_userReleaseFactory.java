/*
 * Creates ConnectionUtils on every get from the context supplied by its provider, through the
 * static UtilsModule.provideConnectionUtils, and throws NullPointerException if that returns null.
 * The component holds it behind DoubleCheck, so one instance is shared.
 */
package ru.rt.video.app.utils.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.ConnectionUtils;

public final class UtilsModule_ProvideConnectionUtils$utils_userReleaseFactory implements Factory<ConnectionUtils> {
    private final Provider<Context> contextProvider;
    private final UtilsModule module;

    private UtilsModule_ProvideConnectionUtils$utils_userReleaseFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static UtilsModule_ProvideConnectionUtils$utils_userReleaseFactory create(UtilsModule module, Provider<Context> contextProvider) {
        return new UtilsModule_ProvideConnectionUtils$utils_userReleaseFactory(module, contextProvider);
    }

    @Override
    public ConnectionUtils get() {
        // The component's context adapter null-checks the context it returns, so the module method
        // never receives null from it.
        return Preconditions.checkNotNull(
                UtilsModule.provideConnectionUtils(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
