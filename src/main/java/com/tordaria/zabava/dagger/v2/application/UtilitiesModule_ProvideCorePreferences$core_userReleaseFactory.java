/*
 * Supplies CorePreferences to a Dagger graph by calling the static
 * UtilitiesModule.provideCorePreferences() from get(). The private constructor leaves create() as
 * the single entry point for building the factory.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.utils.CorePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideCorePreferences$core_userReleaseFactory implements Factory<CorePreferences> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideCorePreferences$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public CorePreferences get() {
    // Each get() calls the module method anew and caches nothing. A null result makes checkNotNull
    // throw NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideCorePreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideCorePreferences$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideCorePreferences$core_userReleaseFactory(module);
  }
}
