/*
 * Supplies a Retrofit built by ApiModule.createDiscoverServicesRetrofit from the network prefs,
 * the resource resolver and an OkHttpClient. Unlike the API Retrofit factory, it receives no Gson
 * and no call adapter factory, so any converter or adapter setup for it is left to the module
 * method.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IResourceResolver;

public final class ApiModule_ProvideDiscoverServerRetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;

    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private ApiModule_ProvideDiscoverServerRetrofitFactory(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<IResourceResolver> provider2, Provider<OkHttpClient> provider3) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
        this.resourceResolverProvider = provider2;
        this.okHttpClientProvider = provider3;
    }

    public static ApiModule_ProvideDiscoverServerRetrofitFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<IResourceResolver> provider2, Provider<OkHttpClient> provider3) {
        return new ApiModule_ProvideDiscoverServerRetrofitFactory(apiModule, provider, provider2, provider3);
    }

    @Override
    public final Retrofit get() {
        // All three providers are resolved on each get(), with the client last. The returned
        // Retrofit must be non-null, or checkNotNull throws a NullPointerException.
        return (Retrofit) Preconditions.checkNotNull(ApiModule.createDiscoverServicesRetrofit(this.networkPrefsProvider.get(), this.resourceResolverProvider.get(), this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
