/*
 * Builds an IBillingManager by calling the argument-free static
 * BillingFeatureModule.createBillingManager on every get(). The factory caches nothing; the
 * one-per-component manager comes from the DoubleCheck wrapper in DaggerBillingFeatureComponent.
 */
package ru.rt.video.app.billing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.billing.api.IBillingManager;

/**
 * This is a Factory implementation that provides IBillingManager through BillingFeatureModule.createBillingManager.
 */
public final class BillingFeatureModule_CreateBillingManagerFactory implements Factory<IBillingManager> {
  private final BillingFeatureModule module;

  private BillingFeatureModule_CreateBillingManagerFactory(
      BillingFeatureModule module) {
    this.module = module;
  }

  /**
   * A null result throws NullPointerException with the given message.
   */
  @Override
  public IBillingManager get() {
    return Preconditions.checkNotNull(
        BillingFeatureModule.createBillingManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new instance of the factory.
   */
  public static BillingFeatureModule_CreateBillingManagerFactory create(
      BillingFeatureModule module) {
    return new BillingFeatureModule_CreateBillingManagerFactory(module);
  }
}
