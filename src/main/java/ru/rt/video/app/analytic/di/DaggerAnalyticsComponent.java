/*
 * Builds the analytics object graph from an IAnalyticsDependencies instance and two modules. The
 * constructor wires every provider once. Adapter providers read outside objects from the
 * dependencies on every call, while module factories wrapped in DoubleCheck build their object on
 * the first get() and return that instance afterwards. Statement order in the constructor matters,
 * because each factory must receive providers already assigned. The getters and inject(...) then
 * pull from these providers, except the two player-helper getters, which run their module methods
 * on each call without caching.
 */
package ru.rt.video.app.analytic.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rt.video.app.IpApiInteractor;
import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.analytic.api.ISpyApi;
import ru.rt.video.app.analytic.events.AnalyticEventHelper;
import ru.rt.video.app.analytic.helpers.ISpyAnalyticsDispatcher;
import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper;
import ru.rt.video.app.analytic.helpers.TvPlayerAnalyticsHelper;
import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor;
import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.analytic.repository.IAnalyticsRepository;
import ru.rt.video.app.analytic.senders.AnalyticEventsSender;
import ru.rt.video.app.analytic.service.SpyEventsSendService;
import ru.rt.video.app.analytic.service.SpyEventsSendService_MembersInjector;
import ru.rt.video.app.api.interceptor.ApiUrlInterceptor;
import ru.rt.video.app.log.LoggerInterceptor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class DaggerAnalyticsComponent implements AnalyticsComponent {
  /**
   * Taken from the builder, which puts AnalyticsModule.INSTANCE here when no module was set.
   */
  private final AnalyticsModule analyticsModule;

  /**
   * Source of every outside object; besides the adapters, the two player-helper getters read the
   * Rx schedulers straight from it.
   */
  private final IAnalyticsDependencies dependencies;

  /**
   * This field and every provider field below are assigned only in the constructor.
   */
  private Provider<Gson> gsonProvider;

  private Provider<IAnalyticPrefs> analyticPrefsProvider;

  private Provider<MemoryManager> memoryManagerProvider;

  private Provider<LogSpyManager> logSpyManagerProvider;

  private Provider<LoggerInterceptor> loggerInterceptorProvider;

  private Provider<IConfigProvider> configProvider;

  private Provider<INetworkPrefs> networkPrefsProvider;

  private Provider<ApiUrlInterceptor> apiUrlInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ISpyApi> spyApiProvider;

  private Provider<IpApiInteractor> ipApiInteractorProvider;

  private Provider<SystemInfoLoader> systemInfoLoaderProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<IAppSignatureInspector> appSignatureInspectorProvider;

  private Provider<IResourceResolver> resourceResolverProvider;

  private Provider<AnalyticEventHelper> analyticEventHelperProvider;

  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  private Provider<Context> contextProvider;

  /**
   * Same type as analyticEventsSenderProvider but a separate binding: this one feeds
   * AppsFlyerAnalyticManager, the other feeds AnalyticManager.
   */
  private Provider<AnalyticEventsSender> appsFlyerEventsSenderProvider;

  private Provider<AppsFlyerAnalyticManager> appsFlyerAnalyticManagerProvider;

  private Provider<IAnalyticsRepository> analyticsRepositoryProvider;

  private Provider<ISpyAnalyticsDispatcher> spyAnalyticsDispatcherProvider;

  /**
   * Cached single scheduler shared by the interactor and by inject(SpyEventsSendService).
   */
  private Provider<Scheduler> schedulerProvider;

  private Provider<ISpyAnalyticsInteractor> spyAnalyticsInteractorProvider;

  private Provider<AnalyticEventsSender> analyticEventsSenderProvider;

  private Provider<AnalyticManager> analyticManagerProvider;

  private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Reads the builder's already validated fields; build() guarantees both modules and the
   * dependencies are non-null by this point.
   */
  private DaggerAnalyticsComponent(Builder builder) {
    this.dependencies = builder.dependencies;
    this.analyticsModule = builder.analyticsModule;
    // Adapters do no caching: each get() asks the dependencies again, so how long those objects
    // live is up to the caller's IAnalyticsDependencies.
    gsonProvider = new GsonProvider(builder.dependencies);
    analyticPrefsProvider = new AnalyticPrefsProvider(builder.dependencies);
    memoryManagerProvider = new MemoryManagerProvider(builder.dependencies);
    // DoubleCheck builds on the first get() and returns the same object afterwards, so everything
    // that asks for a LogSpyManager here gets one shared instance.
    logSpyManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideSpyLogManager$analytic_userReleaseFactory.create(builder.analyticsModule, memoryManagerProvider));
    // Must follow the line above, because the interceptor factory is handed logSpyManagerProvider
    // and would otherwise receive null.
    loggerInterceptorProvider = DoubleCheck.provider(AnalyticsApiModule_ProvideLoggerInterceptorFactory.create(builder.analyticsApiModule, analyticPrefsProvider, logSpyManagerProvider));
    configProvider = new ConfigProviderProvider(builder.dependencies);
    networkPrefsProvider = new NetworkPrefsProvider(builder.dependencies);
    // Assigned before the URL interceptor on the next line needs it, and reused later by the event
    // helper.
    resourceResolverProvider = new ResourceResolverProvider(builder.dependencies);
    apiUrlInterceptorProvider = DoubleCheck.provider(AnalyticsApiModule_ProvideApiUrlInterceptorFactory.create(builder.analyticsApiModule, networkPrefsProvider, resourceResolverProvider));
    // The client combines analytic prefs, the logger interceptor, config and the URL interceptor;
    // the spy API below is built from it plus Gson, so on first use it pulls this whole chain.
    okHttpClientProvider = DoubleCheck.provider(AnalyticsApiModule_ProvideSpyOkHttpClientFactory.create(builder.analyticsApiModule, analyticPrefsProvider, loggerInterceptorProvider, configProvider, apiUrlInterceptorProvider));
    spyApiProvider = DoubleCheck.provider(AnalyticsApiModule_ProvideSpyApiFactory.create(builder.analyticsApiModule, gsonProvider, okHttpClientProvider));
    ipApiInteractorProvider = new IpApiInteractorProvider(builder.dependencies);
    systemInfoLoaderProvider = new SystemInfoLoaderProvider(builder.dependencies);
    connectivityManagerProvider = new ConnectivityManagerProvider(builder.dependencies);
    appSignatureInspectorProvider = new AppSignatureInspectorProvider(builder.dependencies);
    // One cached event helper is shared by the AppsFlyer manager and by AnalyticManager.
    analyticEventHelperProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticEventHelper$analytic_userReleaseFactory.create(builder.analyticsModule, ipApiInteractorProvider, systemInfoLoaderProvider, analyticPrefsProvider, connectivityManagerProvider, appSignatureInspectorProvider, configProvider, resourceResolverProvider));
    rxSchedulersProvider = new RxSchedulersAbsProvider(builder.dependencies);
    contextProvider = new ContextProvider(builder.dependencies);
    appsFlyerEventsSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppsFlyerEventsSenderFactory.create(builder.analyticsModule, contextProvider, configProvider));
    appsFlyerAnalyticManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppsFlyerAnalyticManager$analytic_userReleaseFactory.create(builder.analyticsModule, analyticEventHelperProvider, rxSchedulersProvider, appsFlyerEventsSenderProvider));
    // The repository and dispatcher below are built from the Context alone and cached, so
    // inject(...) and the interactor see the same repository.
    analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticRepository$analytic_userReleaseFactory.create(builder.analyticsModule, contextProvider));
    spyAnalyticsDispatcherProvider = DoubleCheck.provider(AnalyticsModule_ProvideSpyAnalyticsDispatcher$analytic_userReleaseFactory.create(builder.analyticsModule, contextProvider));
    schedulerProvider = DoubleCheck.provider(AnalyticsModule_ProvideSpyScheduler$analytic_userReleaseFactory.create(builder.analyticsModule));
    // The first get() here also builds the spy API and its HTTP client, because spyApiProvider is
    // among the inputs.
    spyAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvideSpyAnalyticsInteractor$analytic_userReleaseFactory.create(builder.analyticsModule, analyticsRepositoryProvider, analyticPrefsProvider, rxSchedulersProvider, spyApiProvider, spyAnalyticsDispatcherProvider, schedulerProvider));
    // The remaining lines form a chain: the sender needs the interactor, AnalyticManager needs the
    // sender, and the lifecycle observer needs AnalyticManager, so this order is required.
    analyticEventsSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticEventsSender$analytic_userReleaseFactory.create(builder.analyticsModule, contextProvider, spyAnalyticsInteractorProvider, configProvider));
    analyticManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticManager$analytic_userReleaseFactory.create(builder.analyticsModule, analyticEventsSenderProvider, analyticEventHelperProvider, analyticPrefsProvider, rxSchedulersProvider));
    appLifecycleObserverProvider = DoubleCheck.provider(AnalyticsModule_ProvideAppLifecycleObserver$analytic_userReleaseFactory.create(builder.analyticsModule, analyticManagerProvider, analyticPrefsProvider));
  }

  /**
   * Sets three members on the service from cached providers; the first call in a fresh component
   * may build the repository, the interactor with its network chain, and the scheduler.
   */
  @Override
  public void inject(SpyEventsSendService spyEventsSendService) {
    SpyEventsSendService_MembersInjector.injectAnalyticsRepository(spyEventsSendService, analyticsRepositoryProvider.get());
    SpyEventsSendService_MembersInjector.injectSpyAnalyticsInteractor(spyEventsSendService, spyAnalyticsInteractorProvider.get());
    SpyEventsSendService_MembersInjector.injectScheduler(spyEventsSendService, schedulerProvider.get());
  }

  /**
   * Returns the same cached manager on every call.
   */
  @Override
  public AppsFlyerAnalyticManager getAppsFlyerAnalyticManager() {
    return appsFlyerAnalyticManagerProvider.get();
  }

  @Override
  public AnalyticManager getAnalyticManager() {
    return analyticManagerProvider.get();
  }

  @Override
  public AppLifecycleObserver getAppLifecycleObserver() {
    return appLifecycleObserverProvider.get();
  }

  /**
   * Same instance the logger interceptor was built with.
   */
  @Override
  public LogSpyManager getLogSpyManager() {
    return logSpyManagerProvider.get();
  }

  /**
   * Not cached: each call runs the module method again. The schedulers come straight from
   * dependencies with the same null check RxSchedulersAbsProvider uses, while AnalyticManager is
   * the shared cached one.
   */
  @Override
  public MediaPlayerAnalyticsHelper getMediaPlayerAnalyticsHelper() {
    return AnalyticsModule_ProvideMediaPlayerAnalyticsHelper$analytic_userReleaseFactory.provideMediaPlayerAnalyticsHelper(analyticManagerProvider.get(), Preconditions.checkNotNull(dependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as the media helper: no caching, with schedulers read directly from dependencies.
   */
  @Override
  public TvPlayerAnalyticsHelper getTvPlayerAnalyticsHelper() {
    return AnalyticsModule_ProvideTvPlayerAnalyticsHelper$analytic_userReleaseFactory.provideTvPlayerAnalyticsHelper(analyticManagerProvider.get(), Preconditions.checkNotNull(dependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each adapter class below keeps the dependencies and, on every get(), calls one getter and
   * throws a NullPointerException with the given message if it returns null.
   */
  static class AnalyticPrefsProvider implements Provider<IAnalyticPrefs> {
    private final IAnalyticsDependencies dependencies;

    AnalyticPrefsProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IAnalyticPrefs get() {
      return Preconditions.checkNotNull(dependencies.getAnalyticPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class AppSignatureInspectorProvider implements Provider<IAppSignatureInspector> {
    private final IAnalyticsDependencies dependencies;

    AppSignatureInspectorProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IAppSignatureInspector get() {
      return Preconditions.checkNotNull(dependencies.getAppSignatureInspector(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by four factories: the HTTP client, the event helper, the AppsFlyer sender and the
   * analytic events sender.
   */
  static class ConfigProviderProvider implements Provider<IConfigProvider> {
    private final IAnalyticsDependencies dependencies;

    ConfigProviderProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IConfigProvider get() {
      return Preconditions.checkNotNull(dependencies.getConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ConnectivityManagerProvider implements Provider<ConnectivityManager> {
    private final IAnalyticsDependencies dependencies;

    ConnectivityManagerProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ConnectivityManager get() {
      return Preconditions.checkNotNull(dependencies.getConnectivityManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by four factories: the AppsFlyer sender, the repository, the spy dispatcher and the
   * analytic events sender.
   */
  static class ContextProvider implements Provider<Context> {
    private final IAnalyticsDependencies dependencies;

    ContextProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * In this component Gson is used only for building the spy API.
   */
  static class GsonProvider implements Provider<Gson> {
    private final IAnalyticsDependencies dependencies;

    GsonProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(dependencies.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class IpApiInteractorProvider implements Provider<IpApiInteractor> {
    private final IAnalyticsDependencies dependencies;

    IpApiInteractorProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IpApiInteractor get() {
      return Preconditions.checkNotNull(dependencies.getIpApiInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class MemoryManagerProvider implements Provider<MemoryManager> {
    private final IAnalyticsDependencies dependencies;

    MemoryManagerProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public MemoryManager get() {
      return Preconditions.checkNotNull(dependencies.getMemoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class NetworkPrefsProvider implements Provider<INetworkPrefs> {
    private final IAnalyticsDependencies dependencies;

    NetworkPrefsProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public INetworkPrefs get() {
      return Preconditions.checkNotNull(dependencies.getNetworkPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class ResourceResolverProvider implements Provider<IResourceResolver> {
    private final IAnalyticsDependencies dependencies;

    ResourceResolverProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IResourceResolver get() {
      return Preconditions.checkNotNull(dependencies.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same getter the two player-helper getters call directly.
   */
  static class RxSchedulersAbsProvider implements Provider<RxSchedulersAbs> {
    private final IAnalyticsDependencies dependencies;

    RxSchedulersAbsProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RxSchedulersAbs get() {
      return Preconditions.checkNotNull(dependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static class SystemInfoLoaderProvider implements Provider<SystemInfoLoader> {
    private final IAnalyticsDependencies dependencies;

    SystemInfoLoaderProvider(IAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SystemInfoLoader get() {
      // The SystemInfoLoader binding is supplied by dependencies.getSystemInfoLoader().
      return Preconditions.checkNotNull(dependencies.getSystemInfoLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Obtained only through DaggerAnalyticsComponent.builder(), since its constructor is private.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private AnalyticsApiModule analyticsApiModule;

    private IAnalyticsDependencies dependencies;

    private Builder() {
    }

    /**
     * Unset modules fall back to their INSTANCE singletons, while missing dependencies make
     * checkBuilderRequirement throw an IllegalStateException, so a component is never built
     * without them.
     */
    public AnalyticsComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = AnalyticsModule.INSTANCE;
      }
      if (analyticsApiModule == null) {
        this.analyticsApiModule = AnalyticsApiModule.INSTANCE;
      }
      Preconditions.checkBuilderRequirement(dependencies, IAnalyticsDependencies.class);
      return new DaggerAnalyticsComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException; a second call replaces the first value,
     * and returning this allows chaining before build().
     */
    public Builder dependencies(IAnalyticsDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
