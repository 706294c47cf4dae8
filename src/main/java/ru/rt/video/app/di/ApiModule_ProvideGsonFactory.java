/*
 * Supplies the Gson instance from ApiModule.createGson, which takes no dependencies, so this
 * factory holds only the module.
 */
package ru.rt.video.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
    private final ApiModule module;

    private ApiModule_ProvideGsonFactory(ApiModule apiModule) {
        this.module = apiModule;
    }

    public static ApiModule_ProvideGsonFactory create(ApiModule apiModule) {
        return new ApiModule_ProvideGsonFactory(apiModule);
    }

    @Override
    public final Gson get() {
        // A null Gson from createGson fails checkNotNull with a NullPointerException.
        return (Gson) Preconditions.checkNotNull(ApiModule.createGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
