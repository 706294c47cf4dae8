/*
 * Gathers what the push feature needs: Android system services, events sources, preferences,
 * schedulers and network objects. Each of nineteen getters forwards to one of eight stored
 * providers and rejects a null result with NullPointerException. The builder accepts nine
 * providers and build() requires all nine, but only eight are handed to the private constructor.
 * After construction the fields are fixed, and each getter reaches its provider again on every
 * call without storing the result.
 */
package com.tordaria.zabava.dagger.v2.aggregators;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.tordaria.zabava.dagger.v2.ICoreComponentProvider;
import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.di.IBillingFeatureProvider;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.push.api.IPushPrefs;
import ru.rt.video.app.push.api.PushNotificationCreator;
import ru.rt.video.app.push.api.events.IBillingEvents;
import ru.rt.video.app.push.api.events.IPinCodeEvents;
import ru.rt.video.app.push.api.events.IProfileEvents;
import ru.rt.video.app.push.api.events.IProfileSettingsEvents;
import ru.rt.video.app.push.api.events.ISessionEvents;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IEventsBroadcastManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * The getters are spread over the providers as follows: androidComponent serves five,
 * profileProvider and utilsProvider three each, networkProvider, utilitiesProvider and
 * coreComponentProvider two each, and pinCodeProvider and billingFeatureProvider one each.
 */
public final class DaggerPushDependenciesAggregator implements PushDependenciesAggregator {
  private final INetworkProvider networkProvider;

  private final IUtilitiesProvider utilitiesProvider;

  private final IPinCodeProvider pinCodeProvider;

  private final IAndroidComponent androidComponent;

  private final IProfileProvider profileProvider;

  private final IUtilsProvider utilsProvider;

  private final IBillingFeatureProvider billingFeatureProvider;

  private final ICoreComponentProvider coreComponentProvider;

  /**
   * The parameter order (network, utilities, utils, PIN code, Android, billing, core, profile)
   * differs from the field order, and build() must pass arguments in this order. There is no
   * domain-provider parameter.
   */
  private DaggerPushDependenciesAggregator(INetworkProvider networkProvider,
      IUtilitiesProvider utilitiesProvider,
      IUtilsProvider utilsProvider,
      IPinCodeProvider pinCodeProvider,
      IAndroidComponent androidComponent,
      IBillingFeatureProvider billingFeatureProvider,
      ICoreComponentProvider coreComponentProvider,
      IProfileProvider profileProvider) {
    this.networkProvider = networkProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.androidComponent = androidComponent;
    this.profileProvider = profileProvider;
    this.utilsProvider = utilsProvider;
    this.billingFeatureProvider = billingFeatureProvider;
    this.coreComponentProvider = coreComponentProvider;
  }

  /**
   * Returns a new Builder with all nine slots empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Gson getGson() {
    // The Gson instance comes from the network provider, the same source as getRemoteApi.
    Gson result = networkProvider.getGson();
    // A null from the provider becomes a NullPointerException with this message instead of
    // reaching the push code. Every getter below does the same.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPushPrefs getPushPrefs() {
    IPushPrefs result = utilitiesProvider.getPushPrefs();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IPinCodeEvents getPinCodeEvents() {
    IPinCodeEvents result = pinCodeProvider.getPinCodeEvents();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IRemoteApi getRemoteApi() {
    IRemoteApi result = networkProvider.getRemoteApi();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotificationManager getNotificationManager() {
    // NotificationManager is one of five Android objects drawn from androidComponent. If that
    // component cannot supply one, this getter throws rather than returning null.
    NotificationManager result = androidComponent.getNotificationManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IResourceResolver getResourceResolver() {
    IResourceResolver result = utilitiesProvider.getResourceResolver();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    Context result = androidComponent.getContext();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocalBroadcastManager getLocalBroadcastManager() {
    LocalBroadcastManager result = androidComponent.getLocalBroadcastManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IProfileEvents getProfileEvents() {
    // The three events getters that follow all read profileProvider, so profile, profile-settings
    // and session events share one source.
    IProfileEvents result = profileProvider.getProfileEvents();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IProfileSettingsEvents getProfileSettingsEvents() {
    IProfileSettingsEvents result = profileProvider.getProfileSettingsEvents();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ISessionEvents getSessionEvents() {
    ISessionEvents result = profileProvider.getSessionEvents();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulersAbs getRxSchedulers() {
    RxSchedulersAbs result = utilsProvider.getRxSchedulers();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IBillingEvents getBillingEvents() {
    IBillingEvents result = billingFeatureProvider.getBillingEvents();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CacheManager getCacheManager() {
    CacheManager result = utilsProvider.getCacheManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PushNotificationCreator getPushNotificationCreator() {
    // Both this getter and getConfigProvider read coreComponentProvider.
    PushNotificationCreator result = coreComponentProvider.getPushNotificationCreator();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IConfigProvider getConfigProvider() {
    IConfigProvider result = coreComponentProvider.getConfigProvider();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PackageManager getPackageManager() {
    PackageManager result = androidComponent.getPackageManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApplicationInfo getApplicationInfo() {
    // ApplicationInfo and PackageManager both come from androidComponent, so they are supplied by
    // the same Android component.
    ApplicationInfo result = androidComponent.getApplicationInfo();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IEventsBroadcastManager getEventsBroadcastManager() {
    IEventsBroadcastManager result = utilsProvider.getEventsBroadcastManager();
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Holds nine provider slots, one more than the outer class keeps. Setters return the builder for
   * chaining, and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private INetworkProvider networkProvider;

    private IUtilitiesProvider utilitiesProvider;

    private IUtilsProvider utilsProvider;

    private IPinCodeProvider pinCodeProvider;

    private IAndroidComponent androidComponent;

    /**
     * This is the only builder slot with no matching field in the outer class, yet build() still
     * fails unless setDomainProvider has been called.
     */
    private IDomainProvider domainProvider;

    private IBillingFeatureProvider billingFeatureProvider;

    private ICoreComponentProvider coreComponentProvider;

    private IProfileProvider profileProvider;

    private Builder() {
    }

    public Builder setNetworkProvider(INetworkProvider iNetworkProvider) {
      // Null is rejected at once with NullPointerException, so each slot is either unset or
      // non-null. The same holds for all setters below.
      this.networkProvider = Preconditions.checkNotNull(iNetworkProvider);
      return this;
    }

    public Builder setUtilitiesProvider(IUtilitiesProvider iUtilitiesProvider) {
      this.utilitiesProvider = Preconditions.checkNotNull(iUtilitiesProvider);
      return this;
    }

    public Builder setUtilsProvider(IUtilsProvider iUtilsProvider) {
      this.utilsProvider = Preconditions.checkNotNull(iUtilsProvider);
      return this;
    }

    public Builder setPinCodeProvider(IPinCodeProvider iPinCodeProvider) {
      this.pinCodeProvider = Preconditions.checkNotNull(iPinCodeProvider);
      return this;
    }

    public Builder setAndroidComponent(IAndroidComponent iAndroidComponent) {
      this.androidComponent = Preconditions.checkNotNull(iAndroidComponent);
      return this;
    }

    public Builder setDomainProvider(IDomainProvider iDomainProvider) {
      // Although the provider is not forwarded to the aggregator, it is still checked for null
      // here like every other slot.
      this.domainProvider = Preconditions.checkNotNull(iDomainProvider);
      return this;
    }

    public Builder setBillingFeatureProvider(IBillingFeatureProvider iBillingFeatureProvider) {
      this.billingFeatureProvider = Preconditions.checkNotNull(iBillingFeatureProvider);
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
     * The nine checks run in order and stop at the first unset slot. For example, if every setter
     * except setDomainProvider was called, the first five checks pass and the sixth throws
     * IllegalStateException before any aggregator is built.
     */
    public PushDependenciesAggregator build() {
      Preconditions.checkBuilderRequirement(networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(pinCodeProvider, IPinCodeProvider.class);
      Preconditions.checkBuilderRequirement(androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(domainProvider, IDomainProvider.class);
      Preconditions.checkBuilderRequirement(billingFeatureProvider, IBillingFeatureProvider.class);
      Preconditions.checkBuilderRequirement(coreComponentProvider, ICoreComponentProvider.class);
      Preconditions.checkBuilderRequirement(profileProvider, IProfileProvider.class);
      // The domain provider is required but not kept by the component
      return new DaggerPushDependenciesAggregator(networkProvider, utilitiesProvider, utilsProvider,
          pinCodeProvider, androidComponent, billingFeatureProvider, coreComponentProvider, profileProvider);
    }
  }
}
