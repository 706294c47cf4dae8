/*
 * Supplies the billing preferences object to a Dagger graph. get() delegates to the static
 * UtilitiesModule.provideBillingPrefs() and refuses a null result, and create() is the only way to
 * obtain the factory.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.billing.api.preferences.IBillingPrefs;

public final class UtilitiesModule_ProvideBillingPrefs$core_userReleaseFactory implements Factory<IBillingPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideBillingPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IBillingPrefs get() {
    // The module method runs again on every get() because nothing is cached here. A null return
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(UtilitiesModule.provideBillingPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideBillingPrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideBillingPrefs$core_userReleaseFactory(module);
  }
}
