package com.tordaria.zabava.dagger.v2.aggregators;

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.domain.api.preference.IAppRatingPrefs;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.di.IUtilsProvider;

/**
 * Getters read only networkProvider, utilsProvider and utilitiesProvider, and call through on
 * every request with no caching.
 */
public final class DaggerDomainDependenciesAggregator implements DomainDependenciesAggregator {
  private final INetworkProvider networkProvider;

  private final IAndroidComponent androidComponent;

  private final IUtilsProvider utilsProvider;

  private final IUtilitiesProvider utilitiesProvider;

  private final IAnalyticsProvider analyticsProvider;

  /**
   * The constructor takes five providers while build checks six. The parameter order here is what
   * build passes.
   */
  private DaggerDomainDependenciesAggregator(IAndroidComponent androidComponent,
      INetworkProvider networkProvider, IUtilitiesProvider utilitiesProvider,
      IUtilsProvider utilsProvider, IAnalyticsProvider analyticsProvider) {
    this.networkProvider = networkProvider;
    this.androidComponent = androidComponent;
    this.utilsProvider = utilsProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If the provider returns null, checkNotNull throws NullPointerException with this message
   * instead of returning it.
   */
  @Override
  public IRemoteApi getRemoteApi() {
    return Preconditions.checkNotNull(
    networkProvider.getRemoteApi(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheManager getCacheManager() {
    return Preconditions.checkNotNull(
    utilsProvider.getCacheManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public INetworkPrefs getNetworkPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getNetworkPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAppRatingPrefs getAppRatingPrefs() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getAppRatingPrefs(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IResourceResolver getResourceResolver() {
    return Preconditions.checkNotNull(
    utilitiesProvider.getResourceResolver(),"Cannot return null from a non-@Nullable component method");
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

    private IBillingFeatureProvider billingFeatureProvider;

    private IAnalyticsProvider analyticsProvider;

    private INetworkProvider networkProvider;

    /**
     * Private. Use builder().
     */
    private Builder() {
    }

    /**
     * Every setter rejects null immediately. Order is free, and calling one twice keeps the last
     * value.
     */
    public Builder setAndroidComponent(IAndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    public Builder setUtilitiesProvider(IUtilitiesProvider utilitiesProvider) {
      this.utilitiesProvider = Preconditions.checkNotNull(utilitiesProvider);
      return this;
    }

    public Builder setAnalyticsProvider(IAnalyticsProvider analyticsProvider) {
      this.analyticsProvider = Preconditions.checkNotNull(analyticsProvider);
      return this;
    }

    public Builder setBillingFeatureProvider(IBillingFeatureProvider billingFeatureProvider) {
      this.billingFeatureProvider = Preconditions.checkNotNull(billingFeatureProvider);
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

    /**
     * All six setters, including setBillingFeatureProvider, must have been called. Otherwise this
     * throws IllegalStateException naming the first missing interface in this order.
     */
    public DomainDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(billingFeatureProvider, IBillingFeatureProvider.class);
      Preconditions.checkBuilderRequirement(analyticsProvider, IAnalyticsProvider.class);
      return new DaggerDomainDependenciesAggregator(androidComponent, networkProvider, utilitiesProvider, utilsProvider, analyticsProvider);
    }
  }
}
