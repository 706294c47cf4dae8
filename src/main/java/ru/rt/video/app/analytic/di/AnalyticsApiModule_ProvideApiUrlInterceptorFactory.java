package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;

/**
 * Supplies the ApiUrlInterceptor for the analytics client, built from the network preferences.
 */
public final class AnalyticsApiModule_ProvideApiUrlInterceptorFactory implements Factory<ApiUrlInterceptor> {
    private final AnalyticsApiModule module;
    private final Provider<INetworkPrefs> networkPrefs;

    private AnalyticsApiModule_ProvideApiUrlInterceptorFactory(AnalyticsApiModule analyticsApiModule, Provider<INetworkPrefs> networkPrefs) {
        this.module = analyticsApiModule;
        this.networkPrefs = networkPrefs;
    }

    public static AnalyticsApiModule_ProvideApiUrlInterceptorFactory create(AnalyticsApiModule analyticsApiModule, Provider<INetworkPrefs> networkPrefs) {
        return new AnalyticsApiModule_ProvideApiUrlInterceptorFactory(analyticsApiModule, networkPrefs);
    }

    @Override
    public final ApiUrlInterceptor get() {
        // Each get() reads the prefs provider and calls provideApiUrlInterceptor again. A null
        // result throws NullPointerException with the stated message rather than passing null into
        // the graph.
        return (ApiUrlInterceptor) Preconditions.checkNotNull(AnalyticsApiModule.provideApiUrlInterceptor(this.networkPrefs.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
