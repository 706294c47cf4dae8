/*
 * Dagger Factory for the OkHttpClient of the spy API: it holds four providers (analytics
 * preferences, logger interceptor, config provider and ApiUrlInterceptor), and on each get()
 * resolves them in that order and passes them to the static
 * AnalyticsApiModule.provideOkHttpClient. The two interceptor types match what
 * AnalyticsApiModule_ProvideLoggerInterceptorFactory and
 * AnalyticsApiModule_ProvideApiUrlInterceptorFactory produce, and the client type matches what
 * AnalyticsApiModule_ProvideSpyApiFactory takes.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.log.LoggerInterceptor;
import ru.rt.video.app.utils.IConfigProvider;

public final class AnalyticsApiModule_ProvideSpyOkHttpClientFactory implements Factory<OkHttpClient> {
    private final AnalyticsApiModule module;
    private final Provider<IAnalyticPrefs> analyticPrefs;
    private final Provider<LoggerInterceptor> loggerInterceptor;
    private final Provider<IConfigProvider> configProvider;
    private final Provider<ApiUrlInterceptor> apiUrlInterceptor;

    private AnalyticsApiModule_ProvideSpyOkHttpClientFactory(AnalyticsApiModule analyticsApiModule, Provider<IAnalyticPrefs> analyticPrefs, Provider<LoggerInterceptor> loggerInterceptor, Provider<IConfigProvider> configProvider, Provider<ApiUrlInterceptor> apiUrlInterceptor) {
        this.module = analyticsApiModule;
        this.analyticPrefs = analyticPrefs;
        this.loggerInterceptor = loggerInterceptor;
        this.configProvider = configProvider;
        this.apiUrlInterceptor = apiUrlInterceptor;
    }

    /**
     * Providers are stored but not resolved here, so creating the factory builds no interceptor or
     * client.
     */
    public static AnalyticsApiModule_ProvideSpyOkHttpClientFactory create(AnalyticsApiModule analyticsApiModule, Provider<IAnalyticPrefs> analyticPrefs, Provider<LoggerInterceptor> loggerInterceptor, Provider<IConfigProvider> configProvider, Provider<ApiUrlInterceptor> apiUrlInterceptor) {
        return new AnalyticsApiModule_ProvideSpyOkHttpClientFactory(analyticsApiModule, analyticPrefs, loggerInterceptor, configProvider, apiUrlInterceptor);
    }

    @Override
    public final OkHttpClient get() {
        // A null client from provideOkHttpClient throws NullPointerException with the given
        // message.
        return (OkHttpClient) Preconditions.checkNotNull(AnalyticsApiModule.provideOkHttpClient(this.analyticPrefs.get(), this.loggerInterceptor.get(), this.configProvider.get(), this.apiUrlInterceptor.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
