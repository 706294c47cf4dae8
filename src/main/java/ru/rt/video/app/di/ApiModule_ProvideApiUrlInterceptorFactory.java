/*
 * Adapts ApiModule.createApiUrlInterceptor for the injector. create() captures the two providers,
 * and get() resolves them and delegates to the module method. The interceptor is one of the inputs
 * to the API OkHttpClient factory.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IResourceResolver;

/**
 * Supplies an ApiUrlInterceptor built from INetworkPrefs and the resource resolver. Each get() creates it again.
 */
public final class ApiModule_ProvideApiUrlInterceptorFactory implements Factory<ApiUrlInterceptor> {
    private final Provider<INetworkPrefs> networkPrefsProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    private final ApiModule module;

    private ApiModule_ProvideApiUrlInterceptorFactory(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<IResourceResolver> provider2) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
        this.resourceResolverProvider = provider2;
    }

    public static ApiModule_ProvideApiUrlInterceptorFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<IResourceResolver> provider2) {
        return new ApiModule_ProvideApiUrlInterceptorFactory(apiModule, provider, provider2);
    }

    @Override
    public final ApiUrlInterceptor get() {
        // Network prefs are resolved before the resource resolver. If the module method returns
        // null, checkNotNull throws a NullPointerException with the given message, so consumers
        // never receive a null interceptor.
        return (ApiUrlInterceptor) Preconditions.checkNotNull(ApiModule.createApiUrlInterceptor(this.networkPrefsProvider.get(), this.resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
