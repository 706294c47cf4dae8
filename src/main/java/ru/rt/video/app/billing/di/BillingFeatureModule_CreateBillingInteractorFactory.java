/*
 * Builds an IBillingInteractor from six dependencies, each drawn from its own provider at the
 * moment get() runs and passed to the static BillingFeatureModule.createBillingInteractor. The
 * factory keeps no instance, so every get() builds a new interactor; DaggerBillingFeatureComponent
 * wraps it in DoubleCheck to keep one per component.
 */
package ru.rt.video.app.billing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.preferences.IBillingPrefs;
import ru.rt.video.app.billing.service.PurchaseServiceDispatcher;
import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.CacheManager;

/**
 * This is a Factory implementation that provides IBillingInteractor through BillingFeatureModule.createBillingInteractor.
 */
public final class BillingFeatureModule_CreateBillingInteractorFactory implements Factory<IBillingInteractor> {
  private final BillingFeatureModule module;
  /**
   * Each provider may hand out a fresh or a shared object; get() uses whatever it returns at call
   * time.
   */
  private final Provider<IRemoteApi> remoteApiProvider;
  private final Provider<IBillingPrefs> billingPrefsProvider;
  private final Provider<PurchaseServiceDispatcher> purchaseServiceDispatcherProvider;
  private final Provider<IBillingEventsManager> billingEventsManagerProvider;
  private final Provider<AppInfoHelper> appInfoHelperProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Stores the providers without checks; a null provider shows up as a NullPointerException only
   * in get().
   */
  private BillingFeatureModule_CreateBillingInteractorFactory(
      BillingFeatureModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<PurchaseServiceDispatcher> purchaseServiceDispatcherProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<AppInfoHelper> appInfoHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.billingPrefsProvider = billingPrefsProvider;
    this.purchaseServiceDispatcherProvider = purchaseServiceDispatcherProvider;
    this.billingEventsManagerProvider = billingEventsManagerProvider;
    this.appInfoHelperProvider = appInfoHelperProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Providers are read in parameter order, from remoteApi to cacheManager, since Java evaluates
   * arguments left to right. If one throws, the later ones are never read and no interactor is
   * built.
   */
  @Override
  public IBillingInteractor get() {
    return Preconditions.checkNotNull(
        BillingFeatureModule.createBillingInteractor(remoteApiProvider.get(), billingPrefsProvider.get(), purchaseServiceDispatcherProvider.get(), billingEventsManagerProvider.get(), appInfoHelperProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new instance of the factory.
   */
  public static BillingFeatureModule_CreateBillingInteractorFactory create(
      BillingFeatureModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<IBillingPrefs> billingPrefsProvider,
      Provider<PurchaseServiceDispatcher> purchaseServiceDispatcherProvider,
      Provider<IBillingEventsManager> billingEventsManagerProvider,
      Provider<AppInfoHelper> appInfoHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Each call makes a separate factory; two factories over the same providers still build
    // separate interactors.
    return new BillingFeatureModule_CreateBillingInteractorFactory(module, remoteApiProvider, billingPrefsProvider, purchaseServiceDispatcherProvider, billingEventsManagerProvider, appInfoHelperProvider, cacheManagerProvider);
  }
}
