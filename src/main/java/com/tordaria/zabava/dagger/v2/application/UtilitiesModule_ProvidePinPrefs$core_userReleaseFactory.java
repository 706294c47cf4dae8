/*
 * Supplies the PIN preferences binding to a Dagger graph. get() forwards to the static
 * UtilitiesModule.providePinPrefs() with a null guard, and create() is the sole way to construct
 * the factory.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.pincode.api.preferences.IPinPrefs;

public final class UtilitiesModule_ProvidePinPrefs$core_userReleaseFactory implements Factory<IPinPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvidePinPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IPinPrefs get() {
    // Nothing is cached, so the module method runs on each get(). A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.providePinPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvidePinPrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvidePinPrefs$core_userReleaseFactory(module);
  }
}
