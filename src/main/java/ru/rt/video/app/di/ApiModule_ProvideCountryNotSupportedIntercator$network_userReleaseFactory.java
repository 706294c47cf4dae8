/*
 * Supplies a CountryNotSupportedInterceptor built by
 * ApiModule.createCountryNotSupportedInterceptor from the network prefs. The result is one of the
 * interceptors passed to the API OkHttpClient factory. Each get() asks the prefs provider again
 * and delegates to the module method.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;

public final class ApiModule_ProvideCountryNotSupportedIntercator$network_userReleaseFactory implements Factory<CountryNotSupportedInterceptor> {
    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final ApiModule module;

    private ApiModule_ProvideCountryNotSupportedIntercator$network_userReleaseFactory(ApiModule apiModule, Provider<INetworkPrefs> provider) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
    }

    public static ApiModule_ProvideCountryNotSupportedIntercator$network_userReleaseFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider) {
        return new ApiModule_ProvideCountryNotSupportedIntercator$network_userReleaseFactory(apiModule, provider);
    }

    @Override
    public final CountryNotSupportedInterceptor get() {
        // If the module method returns null, checkNotNull throws a NullPointerException with the
        // fixed message, so injection fails early.
        return (CountryNotSupportedInterceptor) Preconditions.checkNotNull(ApiModule.createCountryNotSupportedInterceptor(this.networkPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
