/*
 * Supplies IBillingEvents by taking an IBillingInteractor from its provider on every get() and
 * passing it to the static BillingFeatureModule.asBillingEvents. Whether calls share one
 * interactor depends on the provider given to create.
 */
package ru.rt.video.app.billing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.push.api.events.IBillingEvents;

/**
 * This is a Factory implementation that provides IBillingEvents through BillingFeatureModule.asBillingEvents.
 */
public final class BillingFeatureModule_AsBillingEventsFactory implements Factory<IBillingEvents> {
  private final BillingFeatureModule module;
  private final Provider<IBillingInteractor> billingInteractorProvider;

  /**
   * Private, so create() is the way in; neither argument is checked here.
   */
  private BillingFeatureModule_AsBillingEventsFactory(
      BillingFeatureModule module,
      Provider<IBillingInteractor> billingInteractorProvider) {
    this.module = module;
    this.billingInteractorProvider = billingInteractorProvider;
  }

  /**
   * A null result from asBillingEvents becomes a NullPointerException carrying the given message,
   * so a null is never returned.
   */
  @Override
  public IBillingEvents get() {
    return Preconditions.checkNotNull(
        BillingFeatureModule.asBillingEvents(billingInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new instance of the factory.
   */
  public static BillingFeatureModule_AsBillingEventsFactory create(
      BillingFeatureModule module,
      Provider<IBillingInteractor> billingInteractorProvider) {
    return new BillingFeatureModule_AsBillingEventsFactory(module, billingInteractorProvider);
  }
}
