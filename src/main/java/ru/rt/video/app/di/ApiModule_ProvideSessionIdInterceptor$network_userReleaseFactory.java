/*
 * Dagger factory that builds a SessionIdInterceptor from the network prefs, cache manager and Gson
 * providers it is given. create only stores the four arguments, so nothing is resolved when the
 * factory is made. Each get reads one value from every provider, passes them to the static
 * ApiModule.createSessionIdInterceptor and rejects a null result. It keeps no instance of its own:
 * DaggerNetworkComponent wraps it in DoubleCheck, and that wrapper is what makes the interceptor
 * one shared object.
 */
package ru.rt.video.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.CacheManager;

public final class ApiModule_ProvideSessionIdInterceptor$network_userReleaseFactory implements Factory<SessionIdInterceptor> {
    private final ApiModule module;
    private final Provider<INetworkPrefs> networkPrefs;
    private final Provider<CacheManager> cacheManager;
    private final Provider<Gson> gson;

    private ApiModule_ProvideSessionIdInterceptor$network_userReleaseFactory(ApiModule module,
                                                                             Provider<INetworkPrefs> networkPrefs,
                                                                             Provider<CacheManager> cacheManager,
                                                                             Provider<Gson> gson) {
        this.module = module;
        this.networkPrefs = networkPrefs;
        this.cacheManager = cacheManager;
        this.gson = gson;
    }

    public static ApiModule_ProvideSessionIdInterceptor$network_userReleaseFactory create(ApiModule module,
                                                                                          Provider<INetworkPrefs> networkPrefs,
                                                                                          Provider<CacheManager> cacheManager,
                                                                                          Provider<Gson> gson) {
        return new ApiModule_ProvideSessionIdInterceptor$network_userReleaseFactory(module, networkPrefs, cacheManager, gson);
    }

    @Override
    public SessionIdInterceptor get() {
        SessionIdInterceptor provided = ApiModule.createSessionIdInterceptor(networkPrefs.get(),
                cacheManager.get(), gson.get());
        // Throws a NullPointerException with this message if createSessionIdInterceptor returns
        // null, so callers of get never receive null.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
