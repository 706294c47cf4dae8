/*
 * Supplies the API Retrofit through ApiModule.createApiRetrofit, combining the network prefs, a
 * Gson, an OkHttpClient and the ApiCallAdapterFactory. Compared with the discover services
 * Retrofit, it adds Gson and the call adapter factory, which itself holds a lazily resolved
 * IApiBalancer. The IRemoteApi factory builds its interface from a Retrofit.
 */
package ru.rt.video.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory;
import ru.rt.video.app.prefs.INetworkPrefs;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    /**
     * This provider is called only when this factory's get() runs, so the adapter factory is built
     * on demand, and the balancer behind its Lazy is built later still.
     */
    private final Provider<ApiCallAdapterFactory> apiCallAdapterFactoryProvider;

    private final Provider<Gson> gsonProvider;

    private final ApiModule module;

    private final Provider<INetworkPrefs> networkPrefsProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    private ApiModule_ProvideRetrofitFactory(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<Gson> provider2, Provider<OkHttpClient> provider3, Provider<ApiCallAdapterFactory> provider4) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
        this.gsonProvider = provider2;
        this.okHttpClientProvider = provider3;
        this.apiCallAdapterFactoryProvider = provider4;
    }

    public static ApiModule_ProvideRetrofitFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<Gson> provider2, Provider<OkHttpClient> provider3, Provider<ApiCallAdapterFactory> provider4) {
        return new ApiModule_ProvideRetrofitFactory(apiModule, provider, provider2, provider3, provider4);
    }

    @Override
    public final Retrofit get() {
        // Arguments resolve in the order prefs, Gson, client, adapter factory. A null Retrofit
        // raises a NullPointerException from checkNotNull.
        return (Retrofit) Preconditions.checkNotNull(ApiModule.createApiRetrofit(this.networkPrefsProvider.get(), this.gsonProvider.get(), this.okHttpClientProvider.get(), this.apiCallAdapterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
