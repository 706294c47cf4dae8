/*
 * Dagger network component that wires every network object from one ApiModule and one
 * INetworkDependencies. The constructor runs initialize once, and initialize only creates
 * providers: no OkHttp client, Retrofit or API is built until a getter or another provider first
 * calls get. Every module binding except the discovery Retrofit is wrapped in DoubleCheck, so each
 * is created on first use and then shared for the life of this component. The nested adapter
 * classes forward to INetworkDependencies on every call. Wiring follows the dependency graph, and
 * the balancer and remote API cycle is closed with a DelegateFactory.
 */
package ru.rt.video.app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.rt.video.app.IpApiInteractor;
import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.api.DiscoverServicesApi;
import ru.rt.video.app.api.IIpApi;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.ApiCallAdapterFactory;
import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.api.interceptor.SessionIdInterceptor;
import ru.rt.video.app.log.LoggerInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.log.LogApiManager;

public final class DaggerNetworkComponent implements NetworkComponent {
    /**
     * Each field is assigned once in initialize and never reassigned; remoteApi starts as an
     * unbound DelegateFactory.
     */
    private Provider<LoggerInterceptor> loggerInterceptor;
    private Provider<OkHttpClient> cleanOkHttpClient;
    private Provider<IIpApi> ipApi;
    private Provider<INetworkPrefs> networkPrefs;
    private Provider<CacheManager> cacheManager;
    private Provider<Context> context;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<MemoryManager> memoryManager;
    private Provider<IpApiInteractor> ipApiInteractor;
    private Provider<ConnectionUtils> connectionUtils;
    private Provider<LogApiManager> logApiManager;
    private Provider<ConnectivityManager> connectivityManager;
    private Provider<IConfigProvider> configProvider;
    private Provider<MemoryPolicyHelper> memoryPolicyHelper;
    private Provider<SessionIdInterceptor> sessionIdInterceptor;
    private Provider<SystemInfoLoader> systemInfoLoader;
    private Provider<IApiBalancer> apiBalancer;
    private Provider<Retrofit> retrofit;
    private Provider<DiscoverServicesApi> discoverServicesApi;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<ApiCallAdapterFactory> apiCallAdapterFactory;
    private Provider<CountryNotSupportedInterceptor> countryNotSupportedInterceptor;
    private Provider<ApiUrlInterceptor> apiUrlInterceptor;
    private Provider<Gson> gson;
    private Provider<IRemoteApi> remoteApi;
    private Provider<OkHttpClient> discoverServerOkHttpClient;
    private Provider<Retrofit> discoverServerRetrofit;

    /**
     * Private, so instances come only from Builder.build, which has already checked that
     * dependencies were supplied.
     */
    private DaggerNetworkComponent(ApiModule apiModuleParam, INetworkDependencies networkDependenciesParam) {
        initialize(apiModuleParam, networkDependenciesParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created before it is passed to a later factory's create, so moving a line
     * above the one that fills the field it uses would hand that factory a null provider. No get
     * is called here, so no module method or INetworkDependencies getter runs during wiring.
     */
    private void initialize(final ApiModule apiModuleParam, final INetworkDependencies networkDependenciesParam) {
        // DoubleCheck makes Gson one instance per component, shared by the IP API, the session
        // interceptor, the call adapter factory, the main Retrofit and getGson.
        this.gson = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
        // Plain adapter, not wrapped in DoubleCheck: every get calls getNetworkPrefs on the
        // dependencies again, so the dependencies object decides instance identity.
        this.networkPrefs = new ru_rt_video_app_di_INetworkDependencies_getNetworkPrefs(networkDependenciesParam);
        this.memoryManager = new ru_rt_video_app_di_INetworkDependencies_getMemoryManager(networkDependenciesParam);
        this.logApiManager = DoubleCheck.provider(ApiModule_ProvideApiLogManagerFactory.create(apiModuleParam, memoryManager));
        this.loggerInterceptor = DoubleCheck.provider(ApiModule_ProvideLoggerInterceptorFactory.create(apiModuleParam, networkPrefs, logApiManager));
        this.configProvider = new ru_rt_video_app_di_INetworkDependencies_getConfigProvider(networkDependenciesParam);
        // Built without the session, country and URL interceptors that the main client receives;
        // this is the client behind getOkHttpClient and the IP API.
        this.cleanOkHttpClient = DoubleCheck.provider(ApiModule_ProvideCleanOkHttpClientFactory.create(apiModuleParam, loggerInterceptor, networkPrefs, configProvider));
        this.resourceResolver = new ru_rt_video_app_di_INetworkDependencies_getResourceResolver(networkDependenciesParam);
        this.ipApi = DoubleCheck.provider(ApiModule_ProvideIpApiFactory.create(apiModuleParam, gson, cleanOkHttpClient, resourceResolver));
        this.cacheManager = new ru_rt_video_app_di_INetworkDependencies_getCacheManager(networkDependenciesParam);
        this.sessionIdInterceptor = DoubleCheck.provider(ApiModule_ProvideSessionIdInterceptor$network_userReleaseFactory.create(apiModuleParam, networkPrefs, cacheManager, gson));
        this.countryNotSupportedInterceptor = DoubleCheck.provider(ApiModule_ProvideCountryNotSupportedIntercator$network_userReleaseFactory.create(apiModuleParam, networkPrefs));
        this.apiUrlInterceptor = DoubleCheck.provider(ApiModule_ProvideApiUrlInterceptorFactory.create(apiModuleParam, networkPrefs, resourceResolver));
        // Main client for the remote API: it is the only client given all four interceptors, and
        // only the main Retrofit reads it.
        this.okHttpClient = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam, loggerInterceptor, sessionIdInterceptor, countryNotSupportedInterceptor, networkPrefs, apiUrlInterceptor, configProvider));
        this.context = new ru_rt_video_app_di_INetworkDependencies_getContext(networkDependenciesParam);
        this.connectionUtils = new ru_rt_video_app_di_INetworkDependencies_getConnectionUtils(networkDependenciesParam);
        // The discovery client shares the session interceptor instance with the main client but
        // takes no logger, country or URL interceptor.
        this.discoverServerOkHttpClient = DoubleCheck.provider(ApiModule_ProvideDiscoverOkHttpClientFactory.create(apiModuleParam, networkPrefs, sessionIdInterceptor, configProvider));
        // Not wrapped in DoubleCheck, so each get would build a new Retrofit; its only reader is
        // the cached discoverServicesApi, so it is built once per component.
        this.discoverServerRetrofit = ApiModule_ProvideDiscoverServerRetrofitFactory.create(apiModuleParam, networkPrefs, resourceResolver, discoverServerOkHttpClient);
        this.discoverServicesApi = DoubleCheck.provider(ApiModule_ProvideDiscoverServerApiFactory.create(apiModuleParam, discoverServerRetrofit));
        // The balancer and the remote api depend on each other, so the remote api is bound later
        this.remoteApi = new DelegateFactory<>();
        // Receives the still unbound remoteApi delegate. Nothing may call get on it until
        // setDelegate below has run, or DelegateFactory throws IllegalStateException; this holds
        // during wiring because initialize calls no get.
        this.apiBalancer = DoubleCheck.provider(ApiModule_ProvideApiTimeoutBalancerFactory.create(apiModuleParam, connectionUtils, networkPrefs, sessionIdInterceptor, discoverServicesApi, remoteApi));
        this.apiCallAdapterFactory = DoubleCheck.provider(ApiModule_ProvideApiCallAdapterFactory$network_userReleaseFactory.create(apiModuleParam, context, gson, apiBalancer));
        this.retrofit = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, networkPrefs, gson, okHttpClient, apiCallAdapterFactory));
        // Closes the cycle in which the balancer feeds the call adapter factory, that feeds the
        // main Retrofit, and the Retrofit feeds the remote API. After this line remoteApi.get()
        // returns the single DoubleCheck-cached IRemoteApi. setDelegate may be called only once
        // per delegate.
        DelegateFactory.setDelegate(remoteApi, DoubleCheck.provider(ApiModule_ProvideRemoteApiFactory.create(apiModuleParam, retrofit)));
        this.connectivityManager = new ru_rt_video_app_di_INetworkDependencies_getConnectivityManager(networkDependenciesParam);
        this.memoryPolicyHelper = new ru_rt_video_app_di_INetworkDependencies_getMemoryPolicyHelper(networkDependenciesParam);
        // Takes the remoteApi delegate, which is already bound at this point, so the loader
        // resolves the same cached remote API as getRemoteApi.
        this.systemInfoLoader = DoubleCheck.provider(ApiModule_ProvideSystemInfoInteractor$network_userReleaseFactory.create(apiModuleParam, remoteApi, connectivityManager, cacheManager, memoryPolicyHelper, networkPrefs));
        // The interactor uses the IP API, which was built on the clean client, not on the main
        // client.
        this.ipApiInteractor = DoubleCheck.provider(ApiModule_ProvideIpApiInteractor$network_userReleaseFactory.create(apiModuleParam, ipApi, memoryPolicyHelper));
    }

    /**
     * Every getter here returns a DoubleCheck-cached instance, so repeated calls on one component
     * return the same object.
     */
    @Override
    public Gson getGson() {
        return gson.get();
    }

    @Override
    public IRemoteApi getRemoteApi() {
        // The first call triggers creation of the main Retrofit and the objects it is built from.
        return remoteApi.get();
    }

    @Override
    public DiscoverServicesApi getDiscoverServicesApi() {
        // Backed by the discovery client and the discovery Retrofit, never by the main
        // okHttpClient.
        return discoverServicesApi.get();
    }

    @Override
    public LogApiManager getLogApiManager() {
        return logApiManager.get();
    }

    /**
     * Returns cleanOkHttpClient, not the okHttpClient field; the client with all four interceptors
     * is reached only through getRetrofit and getRemoteApi.
     */
    @Override
    public OkHttpClient getOkHttpClient() {
        return cleanOkHttpClient.get();
    }

    @Override
    public SessionIdInterceptor getSessionIdInterceptor() {
        // The same instance that the main client, the discovery client and the balancer received.
        return sessionIdInterceptor.get();
    }

    @Override
    public CountryNotSupportedInterceptor getCountryNotSupportedInterceptor() {
        return countryNotSupportedInterceptor.get();
    }

    @Override
    public SystemInfoLoader getSystemInfoLoader() {
        return systemInfoLoader.get();
    }

    @Override
    public IpApiInteractor getIpApiInteractor() {
        return ipApiInteractor.get();
    }

    @Override
    public ApiCallAdapterFactory getApiCallAdapterFactory() {
        return apiCallAdapterFactory.get();
    }

    @Override
    public Retrofit getRetrofit() {
        // The same Retrofit instance that the remote API is created from.
        return retrofit.get();
    }

    @Override
    public IApiBalancer getApiBalancer() {
        return apiBalancer.get();
    }

    /**
     * Forwards to INetworkDependencies on every get without caching, and turns a null answer into
     * a NullPointerException. This helper feeds the system info loader and the IP API interactor.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getMemoryPolicyHelper implements Provider<MemoryPolicyHelper> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getMemoryPolicyHelper(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public MemoryPolicyHelper get() {
            return Preconditions.checkNotNull(networkDependencies.getMemoryPolicyHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the system info loader.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getConnectivityManager implements Provider<ConnectivityManager> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getConnectivityManager(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public ConnectivityManager get() {
            return Preconditions.checkNotNull(networkDependencies.getConnectivityManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by the IP API, the URL interceptor and the discovery Retrofit.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getResourceResolver implements Provider<IResourceResolver> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getResourceResolver(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public IResourceResolver get() {
            return Preconditions.checkNotNull(networkDependencies.getResourceResolver(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the API balancer.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getConnectionUtils implements Provider<ConnectionUtils> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getConnectionUtils(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public ConnectionUtils get() {
            return Preconditions.checkNotNull(networkDependencies.getConnectionUtils(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the call adapter factory.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getContext implements Provider<Context> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getContext(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(networkDependencies.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by the session interceptor and the system info loader, and each receives whatever the
     * dependencies return at the moment it is built.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getCacheManager implements Provider<CacheManager> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getCacheManager(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public CacheManager get() {
            return Preconditions.checkNotNull(networkDependencies.getCacheManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by all three OkHttp clients: clean, main and discovery.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getConfigProvider implements Provider<IConfigProvider> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getConfigProvider(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public IConfigProvider get() {
            return Preconditions.checkNotNull(networkDependencies.getConfigProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the log API manager factory.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getMemoryManager implements Provider<MemoryManager> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getMemoryManager(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public MemoryManager get() {
            return Preconditions.checkNotNull(networkDependencies.getMemoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by every interceptor, OkHttp client and Retrofit built here, and by the balancer and
     * the system info loader; each read calls the dependencies again.
     */
    static class ru_rt_video_app_di_INetworkDependencies_getNetworkPrefs implements Provider<INetworkPrefs> {
        private final INetworkDependencies networkDependencies;

        ru_rt_video_app_di_INetworkDependencies_getNetworkPrefs(INetworkDependencies networkDependencies) {
            this.networkDependencies = networkDependencies;
        }

        @Override
        public INetworkPrefs get() {
            return Preconditions.checkNotNull(networkDependencies.getNetworkPrefs(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * No setter for apiModule exists, so build always falls back to a new default ApiModule.
     */
    public static final class Builder {
        private ApiModule apiModule;
        private INetworkDependencies networkDependencies;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException here, at once, rather than later at build.
         */
        public Builder dependencies(INetworkDependencies dep) {
            this.networkDependencies = Preconditions.checkNotNull(dep);
            return this;
        }

        /**
         * Each build returns a separate component with its own set of cached singletons, and it
         * throws IllegalStateException if dependencies was never called.
         */
        public NetworkComponent build() {
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            Preconditions.checkBuilderRequirement(networkDependencies, INetworkDependencies.class);
            return new DaggerNetworkComponent(apiModule, networkDependencies);
        }
    }
}
