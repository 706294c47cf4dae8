package com.tordaria.zabava.dagger.v2.aggregators;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.tordaria.zabava.dagger.v2.ICoreComponentProvider;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.IpApiInteractor;
import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryManager;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Every getter forwards to one of the five providers on each call, with no caching. Its result is
 * whatever that provider returns at that moment.
 */
public final class DaggerAnalyticDependenciesAggregator implements AnalyticDependenciesAggregator {
  private final IAndroidComponent androidComponent;

  private final IUtilitiesProvider utilitiesProvider;

  private final IUtilsProvider utilsProvider;

  private final ICoreComponentProvider coreComponentProvider;

  private final INetworkProvider networkProvider;

  /**
   * The parameter order differs from the field order. Because every type is distinct, a swapped
   * argument fails to compile instead of miswiring.
   */
  private DaggerAnalyticDependenciesAggregator(IAndroidComponent androidComponent,
      IUtilitiesProvider utilitiesProvider, IUtilsProvider utilsProvider,
      ICoreComponentProvider coreComponentProvider, INetworkProvider networkProvider) {
    this.networkProvider = networkProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.androidComponent = androidComponent;
    this.utilsProvider = utilsProvider;
    this.coreComponentProvider = coreComponentProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * checkNotNull throws NullPointerException with this message when the provider returns null, so
   * callers never receive null from any getter here.
   */
  @Override
  public IpApiInteractor getIpApiInteractor() {
    return Preconditions.checkNotNull(
    networkProvider.getIpApiInteractor(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SystemInfoLoader getSystemInfoLoader() {
    return Preconditions.checkNotNull(
    networkProvider.getSystemInfoLoader(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAnalyticPrefs getAnalyticPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getAnalyticPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    return Preconditions.checkNotNull(
    androidComponent.getConnectivityManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IConfigProvider getConfigProvider() {
    return Preconditions.checkNotNull(
    coreComponentProvider.getConfigProvider(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
    androidComponent.getContext(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulersAbs getRxSchedulers() {
    return Preconditions.checkNotNull(
    utilsProvider.getRxSchedulers(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(
    networkProvider.getGson(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemoryManager getMemoryManager() {
    return Preconditions.checkNotNull(
    utilsProvider.getMemoryManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IResourceResolver getResourceResolver() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getResourceResolver(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public INetworkPrefs getNetworkPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getNetworkPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAppSignatureInspector getAppSignatureInspector() {
    return Preconditions.checkNotNull(
    utilsProvider.getAppSignatureInspector(),"Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private IAndroidComponent androidComponent;

    private IUtilitiesProvider utilitiesProvider;

    private IUtilsProvider utilsProvider;

    private ICoreComponentProvider coreComponentProvider;

    private INetworkProvider networkProvider;

    /**
     * Private. Obtain an instance through builder().
     */
    private Builder() {
    }

    /**
     * All five providers are required. Any one left unset makes this throw IllegalStateException
     * naming its interface.
     */
    public AnalyticDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(coreComponentProvider, ICoreComponentProvider.class);
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      return new DaggerAnalyticDependenciesAggregator(androidComponent, utilitiesProvider, utilsProvider, coreComponentProvider, networkProvider);
    }

    /**
     * Null is rejected here at the setter, not deferred to build. Setter order does not matter,
     * and a second call replaces the first value.
     */
    public Builder setCoreComponentProvider(ICoreComponentProvider coreComponentProvider) {
      this.coreComponentProvider = Preconditions.checkNotNull(coreComponentProvider);
      return this;
    }

    public Builder setAndroidComponent(IAndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    public Builder setUtilitiesProvider(IUtilitiesProvider utilitiesProvider) {
      this.utilitiesProvider = Preconditions.checkNotNull(utilitiesProvider);
      return this;
    }

    public Builder setNetworkProvider(INetworkProvider networkProvider) {
      this.networkProvider = Preconditions.checkNotNull(networkProvider);
      return this;
    }

    public Builder setUtilsProvider(IUtilsProvider utilsProvider) {
      this.utilsProvider = Preconditions.checkNotNull(utilsProvider);
      return this;
    }
  }
}
