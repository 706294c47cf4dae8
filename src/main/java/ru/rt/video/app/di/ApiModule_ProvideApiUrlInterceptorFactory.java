package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;

/**
 * Supplies an ApiUrlInterceptor built only from INetworkPrefs. Each get() creates it again.
 */
public final class ApiModule_ProvideApiUrlInterceptorFactory implements Factory<ApiUrlInterceptor> {
    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final ApiModule module;

    private ApiModule_ProvideApiUrlInterceptorFactory(ApiModule apiModule, Provider<INetworkPrefs> provider) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
    }

    public static ApiModule_ProvideApiUrlInterceptorFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider) {
        return new ApiModule_ProvideApiUrlInterceptorFactory(apiModule, provider);
    }

    /**
     * A null from createApiUrlInterceptor surfaces here as a NullPointerException carrying the
     * message below.
     */
    @Override
    public final ApiUrlInterceptor get() {
        return (ApiUrlInterceptor) Preconditions.checkNotNull(ApiModule.createApiUrlInterceptor(this.networkPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
