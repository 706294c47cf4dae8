/*
 * Supplies a LoggerInterceptor built by ApiModule.createLoggerInterceptor from the network prefs
 * and a LogApiManager. The interceptor is in turn an input to both the clean and the API
 * OkHttpClient factories. Each get() resolves both providers, so a LogApiManager is requested on
 * every call.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.log.LoggerInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.log.LogApiManager;

public final class ApiModule_ProvideLoggerInterceptorFactory implements Factory<LoggerInterceptor> {
    private final Provider<LogApiManager> logApiManagerProvider;

    private final ApiModule module;

    private final Provider<INetworkPrefs> networkPrefsProvider;

    private ApiModule_ProvideLoggerInterceptorFactory(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<LogApiManager> provider2) {
        this.module = apiModule;
        this.networkPrefsProvider = provider;
        this.logApiManagerProvider = provider2;
    }

    public static ApiModule_ProvideLoggerInterceptorFactory create(ApiModule apiModule, Provider<INetworkPrefs> provider, Provider<LogApiManager> provider2) {
        return new ApiModule_ProvideLoggerInterceptorFactory(apiModule, provider, provider2);
    }

    @Override
    public final LoggerInterceptor get() {
        // A null from the module method is rejected by checkNotNull with a NullPointerException.
        return (LoggerInterceptor) Preconditions.checkNotNull(ApiModule.createLoggerInterceptor(this.networkPrefsProvider.get(), this.logApiManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
