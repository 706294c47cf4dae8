/*
 * Supplies an IIpApi by passing a Gson, an OkHttpClient and the resource resolver to
 * ApiModule.createIpApi. Unlike the other API interfaces here, it is not built from an injected
 * Retrofit but from the client and Gson directly. The result feeds the IpApiInteractor factory.
 */
package ru.rt.video.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.api.IIpApi;
import ru.rt.video.app.utils.IResourceResolver;

public final class ApiModule_ProvideIpApiFactory implements Factory<IIpApi> {

    private final Provider<Gson> gsonProvider;

    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    private ApiModule_ProvideIpApiFactory(ApiModule apiModule, Provider<Gson> provider, Provider<OkHttpClient> provider2, Provider<IResourceResolver> provider3) {
        this.module = apiModule;
        this.gsonProvider = provider;
        this.okHttpClientProvider = provider2;
        this.resourceResolverProvider = provider3;
    }

    public static ApiModule_ProvideIpApiFactory create(ApiModule apiModule, Provider<Gson> provider, Provider<OkHttpClient> provider2, Provider<IResourceResolver> provider3) {
        return new ApiModule_ProvideIpApiFactory(apiModule, provider, provider2, provider3);
    }

    @Override
    public final IIpApi get() {
        // Dependencies are resolved in the order Gson, client, resolver on each get(). A null API
        // triggers a NullPointerException from checkNotNull.
        return (IIpApi) Preconditions.checkNotNull(ApiModule.createIpApi(this.gsonProvider.get(), this.okHttpClientProvider.get(), this.resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
