/*
 * Produces the login interactor, the binding with the most inputs here: ten providers covering the
 * API, preferences, three other profile interactors, pricing, billing, reminders and two analytics
 * managers. create stores them unchanged, and get() resolves each in declaration order and passes
 * the results to ProfileModule.createLoginInteractor. The component passes cached session, menu
 * load and profile providers, so the login interactor shares those instances with the component's
 * getters. Resolving it on a fresh component can build the whole session chain in one call.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ISessionInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.reminders.api.IRemindersInteractor;

public final class ProfileModule_ProvideLoginInteractor$profile_userReleaseFactory implements Factory<ILoginInteractor> {
  private final ProfileModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<IProfilePrefs> profilePrefsProvider;

  /**
   * Cached in the component; resolving it may first create the menu load and service interactors.
   */
  private final Provider<ISessionInteractor> sessionInteractorProvider;

  /**
   * The same cached menu load instance the session and service interactors receive.
   */
  private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;

  private final Provider<ISkuPriceInteractor> skuPriceInteractorProvider;

  private final Provider<IBillingInteractor> billingInteractorProvider;

  private final Provider<IRemindersInteractor> remindersInteractorProvider;

  /**
   * Also feeds the profile events binding, so login and events work from one profile interactor.
   */
  private final Provider<IProfileInteractor> profileInteractorProvider;

  private final Provider<AppsFlyerAnalyticManager> appsFlyerAnalyticManagerProvider;

  private final Provider<AnalyticManager> analyticManagerProvider;

  private ProfileModule_ProvideLoginInteractor$profile_userReleaseFactory(ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider, Provider<IProfilePrefs> profilePrefsProvider,
      Provider<ISessionInteractor> sessionInteractorProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<ISkuPriceInteractor> skuPriceInteractorProvider,
      Provider<IBillingInteractor> billingInteractorProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<AppsFlyerAnalyticManager> appsFlyerAnalyticManagerProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.profilePrefsProvider = profilePrefsProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.menuLoadInteractorProvider = menuLoadInteractorProvider;
    this.skuPriceInteractorProvider = skuPriceInteractorProvider;
    this.billingInteractorProvider = billingInteractorProvider;
    this.remindersInteractorProvider = remindersInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appsFlyerAnalyticManagerProvider = appsFlyerAnalyticManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * The component passes providers in exactly this parameter order; reordering here means updating
   * the call in DaggerProfileComponent too.
   */
  public static ProfileModule_ProvideLoginInteractor$profile_userReleaseFactory create(
      ProfileModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<ISessionInteractor> sessionInteractorProvider,
      Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
      Provider<ISkuPriceInteractor> skuPriceInteractorProvider,
      Provider<IBillingInteractor> billingInteractorProvider,
      Provider<IRemindersInteractor> remindersInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<AppsFlyerAnalyticManager> appsFlyerAnalyticManagerProvider,
      Provider<AnalyticManager> analyticManagerProvider) {
    return new ProfileModule_ProvideLoginInteractor$profile_userReleaseFactory(
      module, remoteApiProvider, profilePrefsProvider, sessionInteractorProvider,
      menuLoadInteractorProvider, skuPriceInteractorProvider, billingInteractorProvider,
      remindersInteractorProvider, profileInteractorProvider, appsFlyerAnalyticManagerProvider,
      analyticManagerProvider);
  }

  @Override
  public ILoginInteractor get() {
    // Session is resolved before menu load. On a fresh component, the session call creates menu
    // load along the way, and the next call on menu load returns that cached instance. A null from
    // createLoginInteractor throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ProfileModule.createLoginInteractor(remoteApiProvider.get(), profilePrefsProvider.get(),
            sessionInteractorProvider.get(), menuLoadInteractorProvider.get(),
            skuPriceInteractorProvider.get(), billingInteractorProvider.get(),
            remindersInteractorProvider.get(), profileInteractorProvider.get(),
            appsFlyerAnalyticManagerProvider.get(), analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
