/*
 * Supplies an OkHttpClient through ApiModule.createSessionOkHttpClient, using the network prefs,
 * the session id interceptor and the config provider. It differs from the clean client in taking
 * the session id interceptor but no logger. It differs from the API client in leaving out the
 * logger, country interceptor and URL interceptor.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IConfigProvider;

public final class ApiModule_ProvideDiscoverOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<IConfigProvider> configProviderProvider;

    private final ApiModule module;

    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    private ApiModule_ProvideDiscoverOkHttpClientFactory(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<SessionIdInterceptor> provider2, Provider<IConfigProvider> provider3) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
        this.sessionIdInterceptorProvider = provider2;
        this.configProviderProvider = provider3;
    }

    public static ApiModule_ProvideDiscoverOkHttpClientFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<SessionIdInterceptor> provider2, Provider<IConfigProvider> provider3) {
        return new ApiModule_ProvideDiscoverOkHttpClientFactory(apiModule, provider, provider2, provider3);
    }

    @Override
    public final OkHttpClient get() {
        // Providers are resolved in the order prefs, session id interceptor, config. A null client
        // fails checkNotNull with a NullPointerException.
        return (OkHttpClient) Preconditions.checkNotNull(ApiModule.createSessionOkHttpClient(this.networkPrefsProvider.get(), this.sessionIdInterceptorProvider.get(), this.configProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
