/*
 * Builds the SplashInteractor from fifteen dependencies, handed over in two ways. Eight are
 * resolved at once in get() through provider.get(). Seven are wrapped with DoubleCheck.lazy, so
 * the module method receives a dagger Lazy that asks its provider only when first read. All
 * fifteen go by position to the static InteractorsModule.provideSplashInteractor, whose null
 * result is rejected. The factory is obtained through create(), which forwards every provider to
 * the private constructor in the same order.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.utils.ChineseDevicesHolder;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.timesync.TimeSyncController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.api.DiscoverServicesApi;
import ru.rt.video.app.api.interceptor.IApiBalancer;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;
import ru.rt.video.app.reminders.api.IRemindersAlarmManager;
import ru.rt.video.app.reminders.api.IRemindersInteractor;
import ru.rt.video.app.utils.IResourceResolver;

public final class InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory implements Factory<SplashInteractor> {
  private final InteractorsModule module;

  /**
   * This provider and the next three are resolved eagerly, at the start of get(), before any Lazy
   * wrapper is made.
   */
  private final Provider<DiscoverServicesApi> discoverServicesApiProvider;

  private final Provider<CorePreferences> corePreferencesProvider;

  private final Provider<IRemindersAlarmManager> remindersAlarmManagerProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  /**
   * This provider and the five after it are never called directly here. get() only wraps each in
   * DoubleCheck.lazy, so their objects are built when the splash interactor first reads them, not
   * when it is constructed.
   */
  private final Provider<ISessionInteractor> sessionInteractorProvider;

  private final Provider<IBillingInteractor> billingInteractorProvider;

  private final Provider<IRemindersInteractor> remindersInteractorProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<IFirebaseCloudMessagingInteractor> firebaseCloudMessagingInteractorProvider;

  /**
   * Resolved eagerly in get(), unlike its neighbours on either side.
   */
  private final Provider<ChineseDevicesHolder> chineseDevicesHolderProvider;

  /**
   * Wrapped lazily in get(), like the six providers from sessionInteractorProvider onward.
   */
  private final Provider<TimeSyncController> timeSyncControllerProvider;

  /**
   * This provider and the two after it are resolved eagerly, so their objects exist before the
   * module method runs.
   */
  private final Provider<RatingService> ratingServiceProvider;

  private final Provider<IProfileInteractor> profileInteractorProvider;

  private final Provider<IApiBalancer> apiBalancerProvider;

  private InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory(InteractorsModule module,
      Provider<DiscoverServicesApi> discoverServicesApiProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<IRemindersAlarmManager> remindersAlarmManagerProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISessionInteractor> sessionInteractorProvider,
      Provider<IBillingInteractor> billingInteractorProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IFirebaseCloudMessagingInteractor> firebaseCloudMessagingInteractorProvider,
      Provider<ChineseDevicesHolder> chineseDevicesHolderProvider,
      Provider<TimeSyncController> timeSyncControllerProvider,
      Provider<RatingService> ratingServiceProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IApiBalancer> apiBalancerProvider) {
    this.module = module;
    this.discoverServicesApiProvider = discoverServicesApiProvider;
    this.corePreferencesProvider = corePreferencesProvider;
    this.remindersAlarmManagerProvider = remindersAlarmManagerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.firebaseCloudMessagingInteractorProvider = firebaseCloudMessagingInteractorProvider;
    this.chineseDevicesHolderProvider = chineseDevicesHolderProvider;
    this.timeSyncControllerProvider = timeSyncControllerProvider;
    this.ratingServiceProvider = ratingServiceProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.apiBalancerProvider = apiBalancerProvider;
  }

  @Override
  public SplashInteractor get() {
    // DoubleCheck.lazy is applied inside get(), so for a plain provider each call yields new
    // wrappers whose cached values belong to that one SplashInteractor. Each wrapper runs its
    // provider at most once and guards concurrent first reads with double-checked locking. Eager
    // arguments are evaluated left to right, interleaved with wrapper creation, and a provider
    // that throws stops the remaining ones and the module call. Switching an argument between
    // eager and lazy changes both the module method's parameter type and when that dependency is
    // built.
    return Preconditions.checkNotNull(InteractorsModule.provideSplashInteractor(discoverServicesApiProvider.get(), corePreferencesProvider.get(), remindersAlarmManagerProvider.get(), resourceResolverProvider.get(), DoubleCheck.lazy(sessionInteractorProvider), DoubleCheck.lazy(billingInteractorProvider), DoubleCheck.lazy(remindersInteractorProvider), DoubleCheck.lazy(analyticManagerProvider), DoubleCheck.lazy(appLifecycleObserverProvider), DoubleCheck.lazy(firebaseCloudMessagingInteractorProvider), chineseDevicesHolderProvider.get(), DoubleCheck.lazy(timeSyncControllerProvider), ratingServiceProvider.get(), profileInteractorProvider.get(), apiBalancerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All fifteen provider types differ, so a misordered argument fails to compile. Adding a
   * dependency means updating this signature, the constructor, a field and get() in step.
   */
  public static InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory create(InteractorsModule module,
      Provider<DiscoverServicesApi> discoverServicesApiProvider,
      Provider<CorePreferences> corePreferencesProvider,
      Provider<IRemindersAlarmManager> remindersAlarmManagerProvider,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<ISessionInteractor> sessionInteractorProvider,
      Provider<IBillingInteractor> billingInteractorProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider,
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IFirebaseCloudMessagingInteractor> firebaseCloudMessagingInteractorProvider,
      Provider<ChineseDevicesHolder> chineseDevicesHolderProvider,
      Provider<TimeSyncController> timeSyncControllerProvider,
      Provider<RatingService> ratingServiceProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IApiBalancer> apiBalancerProvider) {
    return new InteractorsModule_ProvideSplashInteractor$core_userReleaseFactory(module, discoverServicesApiProvider, corePreferencesProvider, remindersAlarmManagerProvider, resourceResolverProvider, sessionInteractorProvider, billingInteractorProvider, remindersInteractorProvider, analyticManagerProvider, appLifecycleObserverProvider, firebaseCloudMessagingInteractorProvider, chineseDevicesHolderProvider, timeSyncControllerProvider, ratingServiceProvider, profileInteractorProvider, apiBalancerProvider);
  }
}
