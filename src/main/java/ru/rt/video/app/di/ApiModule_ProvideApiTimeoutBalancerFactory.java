/*
 * Supplies the IApiBalancer by passing five dependencies to ApiModule.createApiBalancer:
 * connection utilities, network prefs, the session id interceptor, the discover services API and
 * the remote API. All five are fetched eagerly inside get(). Building a balancer therefore also
 * triggers building whatever those providers depend on, including the two API interfaces. This
 * class keeps no instance between calls.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.DiscoverServicesApi;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.ConnectionUtils;

public final class ApiModule_ProvideApiTimeoutBalancerFactory implements Factory<IApiBalancer> {
    private final Provider<ConnectionUtils> connectionUtilsProvider;
    private final Provider<DiscoverServicesApi> discoverServicesApiProvider;
    private final Provider<INetworkPrefs> networkPrefsProvider;

    private final ApiModule module;
    private final Provider<IRemoteApi> remoteApiProvider;
    private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

    /**
     * Each parameter has a distinct Provider type, so a caller of create() that passes arguments
     * in the wrong order fails to compile.
     */
    private ApiModule_ProvideApiTimeoutBalancerFactory(ApiModule apiModule, Provider<ConnectionUtils> provider, Provider<INetworkPrefs> provider2, Provider<SessionIdInterceptor> provider3, Provider<DiscoverServicesApi> provider4, Provider<IRemoteApi> provider5) {
        this.module = apiModule;
        this.connectionUtilsProvider = provider;
        this.networkPrefsProvider = provider2;
        this.sessionIdInterceptorProvider = provider3;
        this.discoverServicesApiProvider = provider4;
        this.remoteApiProvider = provider5;
    }

    public static ApiModule_ProvideApiTimeoutBalancerFactory create(ApiModule apiModule, Provider<ConnectionUtils> provider, Provider<INetworkPrefs> provider2, Provider<SessionIdInterceptor> provider3, Provider<DiscoverServicesApi> provider4, Provider<IRemoteApi> provider5) {
        return new ApiModule_ProvideApiTimeoutBalancerFactory(apiModule, provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final IApiBalancer get() {
        // The arguments are fetched in the order written, so connection utils are resolved first
        // and the remote API last. If the module returns a null balancer, checkNotNull rejects it
        // with a NullPointerException.
        return (IApiBalancer) Preconditions.checkNotNull(ApiModule.createApiBalancer(this.connectionUtilsProvider.get(), this.networkPrefsProvider.get(), this.sessionIdInterceptorProvider.get(), this.discoverServicesApiProvider.get(), this.remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
