/*
 * Builds an ISkuPriceInteractor from an IRemoteApi, IBillingPrefs and IBillingManager, read from
 * their providers each time get() runs, through the static
 * BillingFeatureModule.createSkuPriceInteractor. In DaggerBillingFeatureComponent the manager
 * provider is the memoized one, so the price interactor uses the same IBillingManager that
 * getBillingManager returns.
 */
package ru.rt.video.app.billing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.billing.api.preferences.IBillingPrefs;

/**
 * This is a Factory implementation that provides ISkuPriceInteractor through BillingFeatureModule.createSkuPriceInteractor.
 */
public final class BillingFeatureModule_CreateSkuPriceInteractorFactory implements Factory<ISkuPriceInteractor> {
  private final BillingFeatureModule module;
  private final Provider<IRemoteApi> remoteApiProvider;
  private final Provider<IBillingPrefs> billingPrefsProvider;
  private final Provider<IBillingManager> billingManagerProvider;

  /**
   * Providers are kept as given, unchecked; create() is the only caller.
   */
  private BillingFeatureModule_CreateSkuPriceInteractorFactory(
      BillingFeatureModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<IBillingManager> billingManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  /**
   * Providers are read left to right; if remoteApi or billingPrefs throws, the billing manager is
   * never requested by this call.
   */
  @Override
  public ISkuPriceInteractor get() {
    return Preconditions.checkNotNull(
        BillingFeatureModule.createSkuPriceInteractor(remoteApiProvider.get(), billingPrefsProvider.get(), billingManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new instance of the factory.
   */
  public static BillingFeatureModule_CreateSkuPriceInteractorFactory create(
      BillingFeatureModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<IBillingManager> billingManagerProvider) {
    return new BillingFeatureModule_CreateSkuPriceInteractorFactory(module, remoteApiProvider, billingPrefsProvider, billingManagerProvider);
  }
}
