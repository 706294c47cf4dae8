/*
 * Supplies an OkHttpClient through ApiModule.createLoggingOkHttpClient, configured from a
 * LoggerInterceptor, the network prefs and the config provider. Unlike the API client factory, it
 * is given no session id interceptor, country interceptor or URL interceptor. get() resolves the
 * three providers each time and returns the module's result after a null check.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.log.LoggerInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IConfigProvider;

public final class ApiModule_ProvideCleanOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<IConfigProvider> configProviderProvider;

    private final ApiModule module;

    private final Provider<LoggerInterceptor> loggerInterceptorProvider;

    private final Provider<INetworkPrefs> networkPrefsProvider;

    private ApiModule_ProvideCleanOkHttpClientFactory(ApiModule apiModule, Provider<LoggerInterceptor> provider, Provider<INetworkPrefs> provider2, Provider<IConfigProvider> provider3) {
        this.module = apiModule;
        this.loggerInterceptorProvider = provider;
        this.networkPrefsProvider = provider2;
        this.configProviderProvider = provider3;
    }

    public static ApiModule_ProvideCleanOkHttpClientFactory create(ApiModule apiModule, Provider<LoggerInterceptor> provider, Provider<INetworkPrefs> provider2, Provider<IConfigProvider> provider3) {
        return new ApiModule_ProvideCleanOkHttpClientFactory(apiModule, provider, provider2, provider3);
    }

    @Override
    public final OkHttpClient get() {
        // The module method named for logging is the one called here, taking the logger first. A
        // null client from it raises a NullPointerException with the message shown.
        return (OkHttpClient) Preconditions.checkNotNull(ApiModule.createLoggingOkHttpClient(this.loggerInterceptorProvider.get(), this.networkPrefsProvider.get(), this.configProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
