/*
 * Dagger Factory for the ApiUrlInterceptor: create stores the module and two providers, and each
 * get() resolves the network preferences and the resource resolver, passes them to the static
 * AnalyticsApiModule.provideApiUrlInterceptor, and checks the result for null.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IResourceResolver;

/**
 * Supplies the ApiUrlInterceptor for the analytics client, built from the network preferences and the lite-config address.
 */
public final class AnalyticsApiModule_ProvideApiUrlInterceptorFactory implements Factory<ApiUrlInterceptor> {
    private final AnalyticsApiModule module;
    private final Provider<INetworkPrefs> networkPrefs;
    private final Provider<IResourceResolver> resourceResolver;

    private AnalyticsApiModule_ProvideApiUrlInterceptorFactory(AnalyticsApiModule analyticsApiModule, Provider<INetworkPrefs> networkPrefs, Provider<IResourceResolver> resourceResolver) {
        this.module = analyticsApiModule;
        this.networkPrefs = networkPrefs;
        this.resourceResolver = resourceResolver;
    }

    public static AnalyticsApiModule_ProvideApiUrlInterceptorFactory create(AnalyticsApiModule analyticsApiModule, Provider<INetworkPrefs> networkPrefs, Provider<IResourceResolver> resourceResolver) {
        return new AnalyticsApiModule_ProvideApiUrlInterceptorFactory(analyticsApiModule, networkPrefs, resourceResolver);
    }

    @Override
    public final ApiUrlInterceptor get() {
        // Providers are resolved left to right, network preferences first, and nothing is cached,
        // so every get() calls the static method again; a null result makes checkNotNull throw
        // NullPointerException with the given message.
        return (ApiUrlInterceptor) Preconditions.checkNotNull(AnalyticsApiModule.provideApiUrlInterceptor(this.networkPrefs.get(), this.resourceResolver.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
