package com.tordaria.zabava.dagger.v2.aggregators;

import android.content.Context;

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.preferences.IBillingPrefs;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Four providers back seven getters. Each call goes to the provider again, with no caching.
 */
public final class DaggerBillingDependenciesAggregator implements BillingDependenciesAggregator {
  private final INetworkProvider networkProvider;

  private final IUtilitiesProvider utilitiesProvider;

  private final IUtilsProvider utilsProvider;

  private final IAndroidComponent androidComponent;

  /**
   * Argument order must match the positional call in build. Distinct types make a mismatch a
   * compile error.
   */
  private DaggerBillingDependenciesAggregator(INetworkProvider networkProvider,
      IUtilitiesProvider utilitiesProvider, IUtilsProvider utilsProvider,
      IAndroidComponent androidComponent) {
    this.networkProvider = networkProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.utilsProvider = utilsProvider;
    this.androidComponent = androidComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null result from the provider becomes a NullPointerException carrying this message; null is
   * never returned.
   */
  @Override
  public IRemoteApi getRemoteApi() {
    return Preconditions.checkNotNull(
    networkProvider.getRemoteApi(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IBillingPrefs getBillingPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getBillingPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public INetworkPrefs getNetworkPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getNetworkPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheManager getCacheManager() {
    return Preconditions.checkNotNull(
    utilsProvider.getCacheManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppInfoHelper getAppInfoHelper() {
    return Preconditions.checkNotNull(
    utilsProvider.getAppInfoHelper(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulersAbs getRxSchedulers() {
    return Preconditions.checkNotNull(
    utilsProvider.getRxSchedulers(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
    androidComponent.getContext(),"Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private INetworkProvider networkProvider;

    private IUtilitiesProvider utilitiesProvider;

    private IUtilsProvider utilsProvider;

    private IAndroidComponent androidComponent;

    /**
     * Private. Use builder().
     */
    private Builder() {
    }

    /**
     * Each of the four providers must have been set. A missing one throws IllegalStateException
     * naming its interface.
     */
    public BillingDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      return new DaggerBillingDependenciesAggregator(networkProvider, utilitiesProvider, utilsProvider, androidComponent);
    }

    /**
     * A null argument throws at once. Setters may run in any order, and a repeated call keeps the
     * last value.
     */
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
