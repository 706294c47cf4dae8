/*
 * Supplies the IRemoteApi by passing the Retrofit from its provider to ApiModule.createRemoteApi.
 * The API balancer factory takes this interface as one of its inputs.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.rt.video.app.api.IRemoteApi;

public final class ApiModule_ProvideRemoteApiFactory implements Factory<IRemoteApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    private ApiModule_ProvideRemoteApiFactory(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideRemoteApiFactory create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiModule_ProvideRemoteApiFactory(apiModule, provider);
    }

    @Override
    public final IRemoteApi get() {
        // There is no caching here: every get() fetches a Retrofit and calls the module again. A
        // null result fails checkNotNull with a NullPointerException.
        return (IRemoteApi) Preconditions.checkNotNull(ApiModule.createRemoteApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
