/*
 * Supplies profile preferences to a Dagger graph by calling the static
 * UtilitiesModule.provideProfilePrefs() from get(). Because the constructor is private, instances
 * are built only through create().
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.profile.api.preferences.IProfilePrefs;

public final class UtilitiesModule_ProvideProfilePrefs$core_userReleaseFactory implements Factory<IProfilePrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideProfilePrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IProfilePrefs get() {
    // The module method is invoked afresh on every get(). A null result makes checkNotNull throw
    // NullPointerException with the text below.
    return Preconditions.checkNotNull(UtilitiesModule.provideProfilePrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideProfilePrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideProfilePrefs$core_userReleaseFactory(module);
  }
}
