/*
 * Dagger Factory for ISpyApi: each get() resolves a Gson and an OkHttpClient and passes them to
 * the static AnalyticsApiModule.createSpyApi, whose result must not be null.
 */
package ru.rt.video.app.analytic.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.analytic.api.ISpyApi;

public final class AnalyticsApiModule_ProvideSpyApiFactory implements Factory<ISpyApi> {
    private final AnalyticsApiModule module;
    private final Provider<Gson> gson;
    private final Provider<OkHttpClient> okHttpClient;

    private AnalyticsApiModule_ProvideSpyApiFactory(AnalyticsApiModule analyticsApiModule, Provider<Gson> gson, Provider<OkHttpClient> okHttpClient) {
        this.module = analyticsApiModule;
        this.gson = gson;
        this.okHttpClient = okHttpClient;
    }

    public static AnalyticsApiModule_ProvideSpyApiFactory create(AnalyticsApiModule analyticsApiModule, Provider<Gson> gson, Provider<OkHttpClient> okHttpClient) {
        return new AnalyticsApiModule_ProvideSpyApiFactory(analyticsApiModule, gson, okHttpClient);
    }

    @Override
    public final ISpyApi get() {
        // The static method called here is createSpyApi, not a provide method; Gson is resolved
        // before OkHttpClient, and each call builds through createSpyApi again, with no caching in
        // this class.
        return (ISpyApi) Preconditions.checkNotNull(AnalyticsApiModule.createSpyApi(this.gson.get(), this.okHttpClient.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
