/*
 * Builds an IBillingEventsManager through the argument-free static
 * BillingFeatureModule.createEventsManager each time get() is called. It holds no instance itself;
 * DaggerBillingFeatureComponent's DoubleCheck wrapper lets the billing interactor and
 * getBillingEventsManager share one events manager.
 */
package ru.rt.video.app.billing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.billing.api.IBillingEventsManager;

/**
 * This is a Factory implementation that provides IBillingEventsManager through BillingFeatureModule.createEventsManager.
 */
public final class BillingFeatureModule_CreateEventsManagerFactory implements Factory<IBillingEventsManager> {
  private final BillingFeatureModule module;

  private BillingFeatureModule_CreateEventsManagerFactory(
      BillingFeatureModule module) {
    this.module = module;
  }

  /**
   * A null from createEventsManager ends in NullPointerException with the stated message, so a
   * null is never returned.
   */
  @Override
  public IBillingEventsManager get() {
    return Preconditions.checkNotNull(
        BillingFeatureModule.createEventsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new instance of the factory.
   */
  public static BillingFeatureModule_CreateEventsManagerFactory create(
      BillingFeatureModule module) {
    return new BillingFeatureModule_CreateEventsManagerFactory(module);
  }
}
