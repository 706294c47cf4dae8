/*
 * Exposes a set of dependencies behind the NavigationDependenciesAggregator interface by
 * forwarding each getter to one of several parent providers supplied through a Builder. The
 * Builder collects the providers through null-rejecting setters, which can be called in any order,
 * and build refuses to produce an instance until all nine of its fields are set. Once built, the
 * aggregator keeps those references unchanged and holds no other state. Each getter calls its
 * provider anew on every invocation and turns a null answer into a NullPointerException.
 */
package ru.rt.video.app.di.aggregators;

import android.content.Context;

import com.tordaria.zabava.dagger.v2.application.IAndroidComponent;
import com.tordaria.zabava.dagger.v2.application.IUtilitiesProvider;

import dagger.internal.Preconditions;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.di.IAnalyticsProvider;
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor;
import ru.rt.video.app.di.INetworkProvider;
import ru.rt.video.app.di.application.AppComponentProvider;
import ru.rt.video.app.domain.api.di.IDomainProvider;
import ru.rt.video.app.domain.api.mediaitem.IMediaItemInteractor;
import ru.rt.video.app.domain.api.tv.ITvInteractor;
import ru.rt.video.app.navigation.api.IBundleGenerator;
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs;
import ru.rt.video.app.pincode.api.di.IPinCodeProvider;
import ru.rt.video.app.profile.api.di.IProfileProvider;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.service.IServiceInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.di.IUtilsProvider;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class DaggerNavigationDependenciesAggregator
  implements NavigationDependenciesAggregator
{
  /**
   * Parent providers captured at build time; each getter below reads exactly one of them, and some
   * serve more than one getter, such as appComponentProvider for the bundle generator and
   * navigation prefs.
   */
  private final IAnalyticsProvider analyticsProvider;
  private final IAndroidComponent androidComponent;
  private final AppComponentProvider appComponentProvider;
  private final IDomainProvider domainProvider;
  private final INetworkProvider networkProvider;
  private final IPinCodeProvider pinCodeProvider;
  private final IProfileProvider profileProvider;
  private final IUtilitiesProvider utilitiesProvider;
  private final IUtilsProvider utilsProvider;
  
  /**
   * Private so that instances come only from Builder.build, which has already verified that none
   * of these arguments is null.
   */
  private DaggerNavigationDependenciesAggregator(AppComponentProvider appComponentProvider, INetworkProvider networkProvider, IAnalyticsProvider analyticsProvider, IUtilsProvider utilsProvider, IUtilitiesProvider utilitiesProvider, IDomainProvider domainProvider, IAndroidComponent androidComponent, IPinCodeProvider pinCodeProvider, IProfileProvider profileProvider)
  {
    this.appComponentProvider = appComponentProvider;
    this.networkProvider = networkProvider;
    this.analyticsProvider = analyticsProvider;
    this.utilsProvider = utilsProvider;
    this.domainProvider = domainProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.profileProvider = profileProvider;
    this.androidComponent = androidComponent;
    this.pinCodeProvider = pinCodeProvider;
  }
  
  /**
   * Returns a fresh, empty Builder each time, so no builder state is shared between two
   * aggregators.
   */
  public static Builder builder()
  {
    return new Builder();
  }
  
  @Override
  public final AnalyticManager getAnalyticManager()
  {
    // Forwards to the analytics provider; like every getter here it does no caching, so a provider
    // that returns a new object per call yields a new object per getter call.
    return Preconditions.checkNotNull(this.analyticsProvider.getAnalyticManager(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IBundleGenerator getBundleGenerator()
  {
    // The app component provider backs both this getter and getNavigationPrefs.
    return Preconditions.checkNotNull(this.appComponentProvider.getBundleGenerator(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final CountryNotSupportedInterceptor getCountryNotSupportedInterceptor()
  {
    // Only getter that reads networkProvider; the interceptor comes straight from it.
    return Preconditions.checkNotNull(this.networkProvider.getCountryNotSupportedInterceptor(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final Context getContext()
  {
    // Context comes from the Android component and is checked for null like the other results.
    return Preconditions.checkNotNull(this.androidComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IMediaItemInteractor getMediaItemInteractor()
  {
    // domainProvider serves this getter and getTvInteractor.
    return Preconditions.checkNotNull(this.domainProvider.getMediaItemInteractor(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IMenuLoadInteractor getMenuLoadInteractor()
  {
    // profileProvider backs three getters: menu loading, profile and service interactors.
    return Preconditions.checkNotNull(this.profileProvider.getMenuLoadInteractor(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final INavigationPrefs getNavigationPrefs()
  {
    // build only checks that the providers are set; a null from a provider method such as this one
    // is caught only when the matching getter is called.
    return Preconditions.checkNotNull(this.appComponentProvider.getNavigationPrefs(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IProfileInteractor getProfileInteractor()
  {
    return Preconditions.checkNotNull(this.profileProvider.getProfileInteractor(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IResourceResolver getResourceResolver()
  {
    // The resource resolver comes from utilitiesProvider, while getRxSchedulers below reads the
    // separate utilsProvider; the two similarly named fields are not interchangeable.
    return Preconditions.checkNotNull(this.utilitiesProvider.getResourceResolver(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final RxSchedulersAbs getRxSchedulers()
  {
    // utilsProvider is read only here.
    return Preconditions.checkNotNull(this.utilsProvider.getRxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final IServiceInteractor getServiceInteractor()
  {
    return Preconditions.checkNotNull(this.profileProvider.getServiceInteractor(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public final ITvInteractor getTvInteractor()
  {
    return Preconditions.checkNotNull(this.domainProvider.getTvInteractor(), "Cannot return null from a non-@Nullable component method");
  }
  
  public static final class Builder
  {
    /**
     * Builder fields stay null until their setter runs; build checks them rather than supplying
     * defaults.
     */
    private IAndroidComponent androidComponent;
    private AppComponentProvider appComponentProvider;
    private IAnalyticsProvider analyticsProvider;
    private IDomainProvider domainProvider;
    private INetworkProvider networkProvider;
    private IPinCodeProvider pinCodeProvider;
    private IProfileProvider profileProvider;
    private IUtilitiesProvider utilitiesProvider;
    private IUtilsProvider utilsProvider;
    
    private Builder()
    {
    }
    
    /**
     * Each setter rejects null immediately with a NullPointerException, returns this for chaining
     * and overwrites any earlier value if called twice.
     */
    public final Builder setAndroidComponent(IAndroidComponent androidComponent)
    {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }
    
    public final Builder setAnalyticsProvider(IAnalyticsProvider analyticsProvider)
    {
      this.analyticsProvider = Preconditions.checkNotNull(analyticsProvider);
      return this;
    }
    
    public final Builder setAppComponentProvider(AppComponentProvider appComponentProvider)
    {
      this.appComponentProvider = Preconditions.checkNotNull(appComponentProvider);
      return this;
    }
    
    public final NavigationDependenciesAggregator build()
    {
      // Checks run in this fixed order and stop at the first unset field, throwing
      // IllegalStateException that names its type; for example, with only networkProvider and
      // profileProvider unset, the error names INetworkProvider because it is checked second.
      Preconditions.checkBuilderRequirement(this.appComponentProvider, AppComponentProvider.class);
      Preconditions.checkBuilderRequirement(this.networkProvider, INetworkProvider.class);
      Preconditions.checkBuilderRequirement(this.analyticsProvider, IAnalyticsProvider.class);
      Preconditions.checkBuilderRequirement(this.utilsProvider, IUtilsProvider.class);
      Preconditions.checkBuilderRequirement(this.utilitiesProvider, IUtilitiesProvider.class);
      Preconditions.checkBuilderRequirement(this.domainProvider, IDomainProvider.class);
      Preconditions.checkBuilderRequirement(this.androidComponent, IAndroidComponent.class);
      Preconditions.checkBuilderRequirement(this.pinCodeProvider, IPinCodeProvider.class);
      Preconditions.checkBuilderRequirement(this.profileProvider, IProfileProvider.class);
      // The builder is not reset, so calling build again yields a second aggregator sharing the
      // same provider references.
      return new DaggerNavigationDependenciesAggregator(this.appComponentProvider, this.networkProvider, this.analyticsProvider, this.utilsProvider, this.utilitiesProvider, this.domainProvider, this.androidComponent, this.pinCodeProvider, this.profileProvider);
    }
    
    public final Builder setDomainProvider(IDomainProvider domainProvider)
    {
      this.domainProvider = Preconditions.checkNotNull(domainProvider);
      return this;
    }
    
    public final Builder setNetworkProvider(INetworkProvider networkProvider)
    {
      this.networkProvider = Preconditions.checkNotNull(networkProvider);
      return this;
    }
    
    public final Builder setPinCodeProvider(IPinCodeProvider pinCodeProvider)
    {
      this.pinCodeProvider = Preconditions.checkNotNull(pinCodeProvider);
      return this;
    }
    
    public final Builder setProfileProvider(IProfileProvider profileProvider)
    {
      this.profileProvider = Preconditions.checkNotNull(profileProvider);
      return this;
    }
    
    public final Builder setUtilitiesProvider(IUtilitiesProvider utilitiesProvider)
    {
      this.utilitiesProvider = Preconditions.checkNotNull(utilitiesProvider);
      return this;
    }
    
    public final Builder setUtilsProvider(IUtilsProvider utilsProvider)
    {
      this.utilsProvider = Preconditions.checkNotNull(utilsProvider);
      return this;
    }
  }
}
