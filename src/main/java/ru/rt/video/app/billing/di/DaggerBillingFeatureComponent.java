/*
 * Wires the billing feature from a caller-supplied IBillingFeatureDependencies. Builder.build
 * checks the dependencies, and the constructor builds the provider graph once in initialize; after
 * that the getters and inject only call get(). The small nested providers read each outside
 * dependency afresh on every get(). The four DoubleCheck providers build their object lazily on
 * the first get() and return that same object afterwards, and a second component built separately
 * gets its own set.
 */
package ru.rt.video.app.billing.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.billing.api.ISkuPriceInteractor;
import ru.rt.video.app.billing.api.di.IBillingFeatureDependencies;
import ru.rt.video.app.billing.api.preferences.IBillingPrefs;
import ru.rt.video.app.billing.service.PurchaseServiceDispatcher;
import ru.rt.video.app.billing.service.PurchaseServiceDispatcher_Factory;
import ru.rt.video.app.billing.service.PurchaseSyncService;
import ru.rt.video.app.billing.service.PurchaseSyncService_MembersInjector;
import ru.rt.video.app.push.api.events.IBillingEvents;
import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.CacheManager;

/**
 * This class is a Dagger implementation of the BillingFeatureComponent interface. The billing
 * manager, events manager, billing interactor and SKU price interactor are each one instance per
 * component.
 */
public final class DaggerBillingFeatureComponent implements BillingFeatureComponent {
  /**
   * Kept only for inject(), which reads the schedulers and network prefs straight from it on each
   * call.
   */
  private final IBillingFeatureDependencies dependencies;

  /**
   * These four fields are assigned once, in initialize, and read by the getters, by inject and by
   * each other's factories.
   */
  private Provider<IBillingManager> billingManagerProvider;

  private Provider<IBillingEventsManager> billingEventsManagerProvider;

  private Provider<IBillingInteractor> billingInteractorProvider;

  private Provider<ISkuPriceInteractor> skuPriceInteractorProvider;

  private DaggerBillingFeatureComponent(BillingFeatureModule module,
      IBillingFeatureDependencies dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  /**
   * Order matters: billingEventsManagerProvider and billingManagerProvider must be assigned before
   * the factories that take them are created, or those factories would hold null and fail on their
   * first get().
   */
  private void initialize(final BillingFeatureModule module,
      final IBillingFeatureDependencies dependencies) {
    // Shared by two factories but not memoized, so each build that needs them reads the
    // dependencies again.
    Provider<IRemoteApi> remoteApiProvider = new RemoteApiProvider(dependencies);
    Provider<IBillingPrefs> billingPrefsProvider = new BillingPrefsProvider(dependencies);
    // Not wrapped in DoubleCheck, so whatever PurchaseServiceDispatcher_Factory returns per get()
    // is used; the interactor, built once, reads it once.
    Provider<PurchaseServiceDispatcher> purchaseServiceDispatcherProvider =
        PurchaseServiceDispatcher_Factory.create(new ContextProvider(dependencies));
    this.billingManagerProvider =
        DoubleCheck.provider(BillingFeatureModule_CreateBillingManagerFactory.create(module));
    this.billingEventsManagerProvider =
        DoubleCheck.provider(BillingFeatureModule_CreateEventsManagerFactory.create(module));
    // The interactor receives the memoized events manager, so it and getBillingEventsManager share
    // one instance.
    this.billingInteractorProvider = DoubleCheck.provider(
        BillingFeatureModule_CreateBillingInteractorFactory.create(module, remoteApiProvider,
            billingPrefsProvider, purchaseServiceDispatcherProvider, billingEventsManagerProvider,
            new AppInfoHelperProvider(dependencies), new CacheManagerProvider(dependencies)));
    // Example: calling getSkuPriceInteractor and then getBillingManager builds the manager inside
    // the first call, and the second call returns that same manager.
    this.skuPriceInteractorProvider = DoubleCheck.provider(
        BillingFeatureModule_CreateSkuPriceInteractorFactory.create(module, remoteApiProvider,
            billingPrefsProvider, billingManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ISkuPriceInteractor getSkuPriceInteractor() {
    return skuPriceInteractorProvider.get();
  }

  @Override
  public IBillingManager getBillingManager() {
    return billingManagerProvider.get();
  }

  @Override
  public IBillingInteractor getBillingInteractor() {
    return billingInteractorProvider.get();
  }

  @Override
  public IBillingEvents getBillingEvents() {
    // Not memoized: every call runs asBillingEvents again on the single interactor, so whether the
    // same IBillingEvents comes back depends on that method.
    return Preconditions.checkNotNull(
        BillingFeatureModule.asBillingEvents(billingInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IBillingEventsManager getBillingEventsManager() {
    return billingEventsManagerProvider.get();
  }

  @Override
  public void inject(PurchaseSyncService service) {
    // Each injection reuses the one interactor but reads schedulers and network prefs from the
    // dependencies anew. A null from either throws NullPointerException after the interactor has
    // already been set on the service.
    PurchaseSyncService_MembersInjector.injectInteractor(service, billingInteractorProvider.get());
    PurchaseSyncService_MembersInjector.injectSchedulers(service, Preconditions.checkNotNull(
        dependencies.getRxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    PurchaseSyncService_MembersInjector.injectPreferences(service, Preconditions.checkNotNull(
        dependencies.getNetworkPrefs(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Holds the dependencies until build(). build() can run more than once, each time making an
   * independent component.
   */
  public static final class Builder {
    /**
     * No builder method sets this field, so build() always fills it with
     * BillingFeatureModule.INSTANCE.
     */
    private BillingFeatureModule module;

    private IBillingFeatureDependencies iBillingFeatureDependencies;

    private Builder() {
    }

    public Builder iBillingFeatureDependencies(
        IBillingFeatureDependencies iBillingFeatureDependencies) {
      // A null argument throws NullPointerException here, at the call, not later in build().
      this.iBillingFeatureDependencies = Preconditions.checkNotNull(iBillingFeatureDependencies);
      return this;
    }

    public BillingFeatureComponent build() {
      if (module == null) {
        this.module = BillingFeatureModule.INSTANCE;
      }
      // Throws IllegalStateException if iBillingFeatureDependencies was never called.
      Preconditions.checkBuilderRequirement(iBillingFeatureDependencies,
          IBillingFeatureDependencies.class);
      return new DaggerBillingFeatureComponent(module, iBillingFeatureDependencies);
    }
  }

  /**
   * Each nested provider holds the dependencies and calls the matching getter on every get(),
   * caching nothing. A null return throws NullPointerException with the stated message.
   */
  private static class RemoteApiProvider implements Provider<IRemoteApi> {
    private final IBillingFeatureDependencies dependencies;

    RemoteApiProvider(IBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IRemoteApi get() {
      return Preconditions.checkNotNull(dependencies.getRemoteApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BillingPrefsProvider implements Provider<IBillingPrefs> {
    private final IBillingFeatureDependencies dependencies;

    BillingPrefsProvider(IBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public IBillingPrefs get() {
      return Preconditions.checkNotNull(dependencies.getBillingPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Context that PurchaseServiceDispatcher_Factory receives.
   */
  private static class ContextProvider implements Provider<Context> {
    private final IBillingFeatureDependencies dependencies;

    ContextProvider(IBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(dependencies.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only when the billing interactor is first built, like CacheManagerProvider.
   */
  private static class AppInfoHelperProvider implements Provider<AppInfoHelper> {
    private final IBillingFeatureDependencies dependencies;

    AppInfoHelperProvider(IBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public AppInfoHelper get() {
      return Preconditions.checkNotNull(dependencies.getAppInfoHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheManagerProvider implements Provider<CacheManager> {
    private final IBillingFeatureDependencies dependencies;

    CacheManagerProvider(IBillingFeatureDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public CacheManager get() {
      return Preconditions.checkNotNull(dependencies.getCacheManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
