package com.tordaria.zabava.dagger.v2.aggregators;

import android.content.Context;
import android.net.ConnectivityManager;

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.ConnectionUtils;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.di.IUtilsProvider;

/**
 * Four providers back nine getters. Each call is forwarded again, with no caching.
 */
public final class DaggerNetworkDependenciesAggregator implements NetworkDependenciesAggregator {
  private final IUtilitiesProvider utilitiesProvider;

  private final IUtilsProvider utilsProvider;

  private final ICoreComponentProvider coreComponentProvider;

  private final IAndroidComponent androidComponent;

  /**
   * Argument order must match the call in build. Distinct parameter types make a swap fail to
   * compile.
   */
  private DaggerNetworkDependenciesAggregator(IAndroidComponent androidComponent,
      IUtilitiesProvider utilitiesProvider, IUtilsProvider utilsProvider,
      ICoreComponentProvider coreComponentProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.utilsProvider = utilsProvider;
    this.coreComponentProvider = coreComponentProvider;
    this.androidComponent = androidComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null result from the provider becomes a NullPointerException carrying this message; callers
   * never see null.
   */
  @Override
  public INetworkPrefs getNetworkPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getNetworkPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectionUtils getConnectionUtils() {
    return Preconditions.checkNotNull(
    utilsProvider.getConnectionUtils(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemoryManager getMemoryManager() {
    return Preconditions.checkNotNull(
    utilsProvider.getMemoryManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheManager getCacheManager() {
    return Preconditions.checkNotNull(
    utilsProvider.getCacheManager(),"Cannot return null from a non-@Nullable component method");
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
  public IResourceResolver getResourceResolver() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getResourceResolver(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    return Preconditions.checkNotNull(
    androidComponent.getConnectivityManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemoryPolicyHelper getMemoryPolicyHelper() {
    return Preconditions.checkNotNull(
    utilsProvider.getMemoryPolicyHelper(),"Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private IAndroidComponent androidComponent;

    private IUtilitiesProvider utilitiesProvider;

    private IUtilsProvider utilsProvider;

    private ICoreComponentProvider coreComponentProvider;

    /**
     * Private. Use builder().
     */
    private Builder() {
    }

    /**
     * Null is rejected at the setter. Order is free, and the last value set wins.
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

    public Builder setUtilsProvider(IUtilsProvider utilsProvider) {
      this.utilsProvider = Preconditions.checkNotNull(utilsProvider);
      return this;
    }

    /**
     * All four providers must be set. The first missing one, in this check order, throws
     * IllegalStateException naming its interface.
     */
    public NetworkDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(coreComponentProvider, ICoreComponentProvider.class);
      return new DaggerNetworkDependenciesAggregator(androidComponent, utilitiesProvider, utilsProvider, coreComponentProvider);
    }
  }
}
