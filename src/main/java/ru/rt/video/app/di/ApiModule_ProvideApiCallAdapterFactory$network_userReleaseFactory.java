/*
 * Supplies an ApiCallAdapterFactory to the injector by passing a Context, a Gson and a lazily
 * resolved IApiBalancer to ApiModule.createApiCallAdapterFactory. The Context and Gson are fetched
 * on each get(), but the balancer is only wrapped and is not requested yet.
 */
package ru.rt.video.app.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory;
import ru.rt.video.app.api.interceptor.IApiBalancer;

public final class ApiModule_ProvideApiCallAdapterFactory$network_userReleaseFactory implements Factory<ApiCallAdapterFactory> {
    /**
     * This provider is handed over only inside DoubleCheck.lazy, so get() itself never calls it.
     */
    private final Provider<IApiBalancer> apiBalancerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final ApiModule module;

    private ApiModule_ProvideApiCallAdapterFactory$network_userReleaseFactory(ApiModule apiModule, Provider<Context> provider, Provider<Gson> provider2, Provider<IApiBalancer> provider3) {
        this.module = apiModule;
        this.contextProvider = provider;
        this.gsonProvider = provider2;
        this.apiBalancerProvider = provider3;
    }

    public static ApiModule_ProvideApiCallAdapterFactory$network_userReleaseFactory create(ApiModule apiModule, Provider<Context> provider, Provider<Gson> provider2, Provider<IApiBalancer> provider3) {
        return new ApiModule_ProvideApiCallAdapterFactory$network_userReleaseFactory(apiModule, provider, provider2, provider3);
    }

    @Override
    public final ApiCallAdapterFactory get() {
        // DoubleCheck.lazy returns a Lazy that calls apiBalancerProvider on its first get() and
        // caches that balancer for later calls. A new Lazy is made on every call here. If
        // createApiCallAdapterFactory returns null, checkNotNull throws a NullPointerException
        // with the message shown.
        return (ApiCallAdapterFactory) Preconditions.checkNotNull(ApiModule.createApiCallAdapterFactory(this.contextProvider.get(), this.gsonProvider.get(), DoubleCheck.lazy(this.apiBalancerProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }
}
