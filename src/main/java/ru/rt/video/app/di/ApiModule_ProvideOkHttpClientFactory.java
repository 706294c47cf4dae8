/*
 * Supplies the API OkHttpClient by passing six dependencies to ApiModule.createApiOkHttpClient:
 * the logger, session id, country-not-supported and API URL interceptors, plus the network prefs
 * and the config provider. It is the widest of the three client factories: the clean client gets
 * only the logger, and the discover client gets only the session id interceptor. The Retrofit and
 * IIpApi factories take an OkHttpClient, and the injector's bindings decide which client each one
 * receives.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor;
import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.log.LoggerInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IConfigProvider;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<IConfigProvider> configProviderProvider;

    private final Provider<CountryNotSupportedInterceptor> countryNotSupportedInterceptorProvider;

    /**
     * Unlike the other fields, this name does not follow its type; it receives the fifth create()
     * argument, the ApiUrlInterceptor provider.
     */
    private final Provider<ApiUrlInterceptor> interceptorApiUrlProvider;


    private final Provider<LoggerInterceptor> loggerInterceptorProvider;

    private final ApiModule module;

    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    /**
     * Every argument has a distinct Provider type, so passing them to create() in the wrong order
     * does not compile.
     */
    private ApiModule_ProvideOkHttpClientFactory(ApiModule apiModule, Provider<LoggerInterceptor> provider, Provider<SessionIdInterceptor> provider2, Provider<CountryNotSupportedInterceptor> provider3, Provider<INetworkPrefs> provider4, Provider<ApiUrlInterceptor> provider5, Provider<IConfigProvider> provider6) {
        this.module = apiModule;
        this.loggerInterceptorProvider = provider;
        this.sessionIdInterceptorProvider = provider2;
        this.countryNotSupportedInterceptorProvider = provider3;
        this.networkPrefsProvider = provider4;
        this.interceptorApiUrlProvider = provider5;
        this.configProviderProvider = provider6;
    }

    public static ApiModule_ProvideOkHttpClientFactory create(ApiModule apiModule, Provider<LoggerInterceptor> provider, Provider<SessionIdInterceptor> provider2, Provider<CountryNotSupportedInterceptor> provider3, Provider<INetworkPrefs> provider4, Provider<ApiUrlInterceptor> provider5, Provider<IConfigProvider> provider6) {
        return new ApiModule_ProvideOkHttpClientFactory(apiModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final OkHttpClient get() {
        // The six providers are resolved left to right on each get(), so the logger is built first
        // and the config provider last. A null client from the module makes checkNotNull throw a
        // NullPointerException.
        return (OkHttpClient) Preconditions.checkNotNull(ApiModule.createApiOkHttpClient(this.loggerInterceptorProvider.get(), this.sessionIdInterceptorProvider.get(), this.countryNotSupportedInterceptorProvider.get(), this.networkPrefsProvider.get(), this.interceptorApiUrlProvider.get(), this.configProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
