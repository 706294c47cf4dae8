/*
 * Supplies the PIN-code feature's dependencies by forwarding each request to one of five upstream
 * providers and refusing to pass on a null. The only way to get an instance is through builder().
 * Each setter stores one provider after rejecting null, and build() will not construct anything
 * until all five are set. After that the fields never change, and every getter asks its provider
 * again on each call without keeping the result, so whether the same instance comes back is up to
 * that provider.
 */
package com.tordaria.zabava.dagger.v2.aggregators;

import com.tordaria.zabava.dagger.v2.ICoreComponentProvider;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.pincode.api.IPinCodeNavigator;
import ru.rt.video.app.pincode.api.preferences.IPinPrefs;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * One provider can back several getters: utilitiesProvider serves the PIN preferences and the
 * resource resolver, and profileProvider serves both interactors.
 */
public final class DaggerPinCodeDependenciesAggregator implements PinCodeDependenciesAggregator {
  private final IUtilitiesProvider utilitiesProvider;

  private final IProfileProvider profileProvider;

  private final INetworkProvider networkProvider;

  private final IUtilsProvider utilsProvider;

  private final ICoreComponentProvider coreComponentProvider;

  /**
   * Only Builder.build() calls this, after it has checked every argument, so the constructor
   * stores them without checking again.
   */
  private DaggerPinCodeDependenciesAggregator(IUtilitiesProvider utilitiesProvider,
      INetworkProvider networkProvider,
      IUtilsProvider utilsProvider,
      ICoreComponentProvider coreComponentProvider,
      IProfileProvider profileProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.profileProvider = profileProvider;
    this.networkProvider = networkProvider;
    this.utilsProvider = utilsProvider;
    this.coreComponentProvider = coreComponentProvider;
  }

  /**
   * Each call returns a new Builder with all five slots empty, so two callers never share partly
   * filled state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IPinPrefs getPinPrefs() {
    // The provider is consulted on every call; nothing is stored in this object.
    IPinPrefs result = utilitiesProvider.getPinPrefs();
    // If the provider returns null, checkNotNull throws NullPointerException with this message
    // rather than handing null on to the caller. Every getter below follows the same pattern.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IProfileInteractor getProfileInteractor() {
    IProfileInteractor result = profileProvider.getProfileInteractor();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IAgeLimitsInteractor getAgeLimitsInteractor() {
    IAgeLimitsInteractor result = profileProvider.getAgeLimitsInteractor();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IRemoteApi getRemoteApi() {
    IRemoteApi result = networkProvider.getRemoteApi();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulersAbs getRxSchedulers() {
    RxSchedulersAbs result = utilsProvider.getRxSchedulers();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPinCodeNavigator getPinCodeNavigator() {
    IPinCodeNavigator result = coreComponentProvider.getPinCodeNavigator();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IResourceResolver getResourceResolver() {
    IResourceResolver result = utilitiesProvider.getResourceResolver();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Mutable holder for the five providers. Setters return the builder so calls can be chained in
   * any order, and setting a slot twice keeps the last value.
   */
  public static final class Builder {
    private IUtilitiesProvider utilitiesProvider;

    private INetworkProvider networkProvider;

    private IUtilsProvider utilsProvider;

    private ICoreComponentProvider coreComponentProvider;

    private IProfileProvider profileProvider;

    private Builder() {
    }

    public Builder setUtilitiesProvider(IUtilitiesProvider iUtilitiesProvider) {
      // Null is rejected here with NullPointerException, so each slot is either unset or non-null.
      // The other setters work the same way.
      this.utilitiesProvider = Preconditions.checkNotNull(iUtilitiesProvider);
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

    public Builder setCoreComponentProvider(ICoreComponentProvider iCoreComponentProvider) {
      this.coreComponentProvider = Preconditions.checkNotNull(iCoreComponentProvider);
      return this;
    }

    public Builder setProfileProvider(IProfileProvider iProfileProvider) {
      this.profileProvider = Preconditions.checkNotNull(iProfileProvider);
      return this;
    }

    /**
     * The checks run in the order listed and stop at the first unset slot. For example, with only
     * the utilities, network and utils providers set, the core-component check throws
     * IllegalStateException and no aggregator is built.
     */
    public PinCodeDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(coreComponentProvider, ICoreComponentProvider.class);
      Preconditions.checkBuilderRequirement(profileProvider, IProfileProvider.class);
      // Arguments follow the constructor's parameter order, which differs from the field order:
      // profileProvider is passed last.
      return new DaggerPinCodeDependenciesAggregator(utilitiesProvider, networkProvider, utilsProvider,
          coreComponentProvider, profileProvider);
    }
  }
}
