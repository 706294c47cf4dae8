/*
 * Exposes the profile feature's dependencies by forwarding each of twelve getters to one of seven
 * upstream providers. A null result is turned into a NullPointerException at the call. Instances
 * come only from builder(). The builder collects the providers through null-rejecting setters, and
 * build() confirms that all seven are present before calling the private constructor. The fields
 * are final and set once. No getter stores what it returns, so each call reaches the provider
 * again.
 */
package com.tordaria.zabava.dagger.v2.aggregators;

import android.content.Context;

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.reminders.api.di.IRemindersProvider;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;
import ru.rt.video.app.utils.di.IUtilsProvider;

/**
 * How the twelve getters are served: networkProvider backs three (remote API, API balancer, system
 * info loader); billingFeatureProvider, utilsProvider and analyticsProvider back two each;
 * remindersProvider, utilitiesProvider and androidComponent back one each.
 */
public final class DaggerProfileDependenciesAggregator implements ProfileDependenciesAggregator {
  private final IBillingFeatureProvider billingFeatureProvider;

  private final IRemindersProvider remindersProvider;

  private final INetworkProvider networkProvider;

  private final IUtilsProvider utilsProvider;

  private final IUtilitiesProvider utilitiesProvider;

  private final IAndroidComponent androidComponent;

  private final IAnalyticsProvider analyticsProvider;

  /**
   * Only reached from Builder.build(). Here the parameter order matches the field order.
   */
  private DaggerProfileDependenciesAggregator(IBillingFeatureProvider billingFeatureProvider,
      IRemindersProvider remindersProvider,
      INetworkProvider networkProvider,
      IUtilsProvider utilsProvider,
      IUtilitiesProvider utilitiesProvider,
      IAndroidComponent androidComponent,
      IAnalyticsProvider analyticsProvider) {
    this.billingFeatureProvider = billingFeatureProvider;
    this.remindersProvider = remindersProvider;
    this.networkProvider = networkProvider;
    this.utilsProvider = utilsProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.androidComponent = androidComponent;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new, empty Builder each time.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IBillingInteractor getBillingInteractor() {
    // The billing provider backs this getter and getSkuPriceInteractor, so both depend on the same
    // upstream object.
    IBillingInteractor result = billingFeatureProvider.getBillingInteractor();
    // A null from the provider becomes a NullPointerException carrying this message. The remaining
    // getters repeat the pattern.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IRemindersInteractor getRemindersInteractor() {
    IRemindersInteractor result = remindersProvider.getRemindersInteractor();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ISkuPriceInteractor getSkuPriceInteractor() {
    ISkuPriceInteractor result = billingFeatureProvider.getSkuPriceInteractor();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IRemoteApi getRemoteApi() {
    // networkProvider is the most shared source here: this getter, getApiBalancer and
    // getSystemInfoLoader all read from it.
    IRemoteApi result = networkProvider.getRemoteApi();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IApiBalancer getApiBalancer() {
    IApiBalancer result = networkProvider.getApiBalancer();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheManager getCacheManager() {
    CacheManager result = utilsProvider.getCacheManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MemoryPolicyHelper getMemoryPolicyHelper() {
    MemoryPolicyHelper result = utilsProvider.getMemoryPolicyHelper();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IProfilePrefs getProfilePrefs() {
    IProfilePrefs result = utilitiesProvider.getProfilePrefs();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SystemInfoLoader getSystemInfoLoader() {
    SystemInfoLoader result = networkProvider.getSystemInfoLoader();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // The Context comes from the Android component rather than any feature provider, and a null is
    // rejected the same way as the other dependencies.
    Context result = androidComponent.getContext();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppsFlyerAnalyticManager getAppsFlyerAnalyticManager() {
    // Both analytics getters read the same provider, so they fail together if it cannot supply its
    // managers.
    AppsFlyerAnalyticManager result = analyticsProvider.getAppsFlyerAnalyticManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticManager getAnalyticManager() {
    AnalyticManager result = analyticsProvider.getAnalyticManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Seven slots, each filled by one setter. Setters return the builder for chaining, and a
   * repeated call overwrites the earlier value.
   */
  public static final class Builder {
    private IBillingFeatureProvider billingFeatureProvider;

    private IRemindersProvider remindersProvider;

    private INetworkProvider networkProvider;

    private IUtilsProvider utilsProvider;

    private IUtilitiesProvider utilitiesProvider;

    private IAndroidComponent androidComponent;

    private IAnalyticsProvider analyticsProvider;

    private Builder() {
    }

    public Builder setBillingFeatureProvider(IBillingFeatureProvider iBillingFeatureProvider) {
      // Rejects null immediately with NullPointerException, so an unset slot can only mean the
      // setter was never called. The same applies to every setter below.
      this.billingFeatureProvider = Preconditions.checkNotNull(iBillingFeatureProvider);
      return this;
    }

    public Builder setRemindersProvider(IRemindersProvider iRemindersProvider) {
      this.remindersProvider = Preconditions.checkNotNull(iRemindersProvider);
      return this;
    }

    public Builder setNetworkProvider(INetworkProvider iNetworkProvider) {
      this.networkProvider = Preconditions.checkNotNull(iNetworkProvider);
      return this;
    }

    public Builder setUtilsProvider(IUtilsProvider iUtilsProvider) {
      this.utilsProvider = Preconditions.checkNotNull(iUtilsProvider);
      return this;
    }

    public Builder setUtilitiesProvider(IUtilitiesProvider iUtilitiesProvider) {
      this.utilitiesProvider = Preconditions.checkNotNull(iUtilitiesProvider);
      return this;
    }

    public Builder setAndroidComponent(IAndroidComponent iAndroidComponent) {
      this.androidComponent = Preconditions.checkNotNull(iAndroidComponent);
      return this;
    }

    public Builder setAnalyticsProvider(IAnalyticsProvider iAnalyticsProvider) {
      this.analyticsProvider = Preconditions.checkNotNull(iAnalyticsProvider);
      return this;
    }

    /**
     * Slots are checked in order, and the first missing one throws IllegalStateException. For
     * example, with everything except analyticsProvider set, six checks pass and the seventh
     * throws, so no aggregator is created.
     */
    public ProfileDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(billingFeatureProvider, IBillingFeatureProvider.class);
      Preconditions.checkBuilderRequirement(remindersProvider, IRemindersProvider.class);
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(analyticsProvider, IAnalyticsProvider.class);
      // Arguments are passed positionally in the constructor's parameter order, which here matches
      // the order of the checks above.
      return new DaggerProfileDependenciesAggregator(billingFeatureProvider, remindersProvider, networkProvider,
          utilsProvider, utilitiesProvider, androidComponent, analyticsProvider);
    }
  }
}
