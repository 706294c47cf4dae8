/*
 * Dagger factory that assembles a SystemInfoLoader from five providers: the remote API, the
 * Android ConnectivityManager, the cache manager, the memory policy helper and the network prefs.
 * create only stores its arguments, so building the factory resolves nothing. On each get it reads
 * one value from every provider, hands them to the static ApiModule.createSystemInfoLoader and
 * rejects a null result. It holds no cached instance; reuse comes from the DoubleCheck wrapper the
 * network component puts around it.
 */
package ru.rt.video.app.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class ApiModule_ProvideSystemInfoInteractor$network_userReleaseFactory implements Factory<SystemInfoLoader> {
    private final ApiModule module;
    private final Provider<IRemoteApi> remoteApi;
    private final Provider<ConnectivityManager> connectivityManager;
    private final Provider<CacheManager> cacheManager;
    private final Provider<MemoryPolicyHelper> memoryPolicyHelper;
    private final Provider<INetworkPrefs> networkPrefs;

    private ApiModule_ProvideSystemInfoInteractor$network_userReleaseFactory(ApiModule module,
                                                                             Provider<IRemoteApi> remoteApi,
                                                                             Provider<ConnectivityManager> connectivityManager,
                                                                             Provider<CacheManager> cacheManager,
                                                                             Provider<MemoryPolicyHelper> memoryPolicyHelper,
                                                                             Provider<INetworkPrefs> networkPrefs) {
        this.module = module;
        this.remoteApi = remoteApi;
        this.connectivityManager = connectivityManager;
        this.cacheManager = cacheManager;
        this.memoryPolicyHelper = memoryPolicyHelper;
        this.networkPrefs = networkPrefs;
    }

    /**
     * The remoteApi passed here may be a DelegateFactory that is not bound yet, which is
     * acceptable because create never calls get on any provider.
     */
    public static ApiModule_ProvideSystemInfoInteractor$network_userReleaseFactory create(ApiModule module,
                                                                                          Provider<IRemoteApi> remoteApi,
                                                                                          Provider<ConnectivityManager> connectivityManager,
                                                                                          Provider<CacheManager> cacheManager,
                                                                                          Provider<MemoryPolicyHelper> memoryPolicyHelper,
                                                                                          Provider<INetworkPrefs> networkPrefs) {
        return new ApiModule_ProvideSystemInfoInteractor$network_userReleaseFactory(module, remoteApi, connectivityManager, cacheManager, memoryPolicyHelper, networkPrefs);
    }

    @Override
    public SystemInfoLoader get() {
        // get may run only once the remote API provider can supply a value, because remoteApi is
        // read first, before the connectivity, cache, memory and prefs providers.
        SystemInfoLoader provided = ApiModule.createSystemInfoLoader(remoteApi.get(),
                connectivityManager.get(), cacheManager.get(), memoryPolicyHelper.get(), networkPrefs.get());
        // A null from createSystemInfoLoader becomes a NullPointerException with this message
        // rather than a null loader reaching the caller.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
