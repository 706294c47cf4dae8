/*
 * Supplies a DiscoverServicesApi by handing the Retrofit from its provider to
 * ApiModule.createDiscoverServicesApi. The balancer factory is one consumer of this API.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.rt.video.app.api.DiscoverServicesApi;

public final class ApiModule_ProvideDiscoverServerApiFactory implements Factory<DiscoverServicesApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    private ApiModule_ProvideDiscoverServerApiFactory(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideDiscoverServerApiFactory create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiModule_ProvideDiscoverServerApiFactory(apiModule, provider);
    }

    @Override
    public final DiscoverServicesApi get() {
        // The Retrofit is fetched on every call and nothing is cached here. A null API from the
        // module raises a NullPointerException through checkNotNull.
        return (DiscoverServicesApi) Preconditions.checkNotNull(ApiModule.createDiscoverServicesApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
