/*
 * Supplies network preferences to a Dagger graph by delegating get() to the static
 * UtilitiesModule.provideNetworkPrefs(). Instances come only from create(), since the constructor
 * is private.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.prefs.INetworkPrefs;

public final class UtilitiesModule_ProvideNetworkPrefs$core_userReleaseFactory implements Factory<INetworkPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideNetworkPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public INetworkPrefs get() {
    // Each get() calls the module method again and caches nothing. A null result throws
    // NullPointerException carrying the text below.
    return Preconditions.checkNotNull(UtilitiesModule.provideNetworkPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideNetworkPrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideNetworkPrefs$core_userReleaseFactory(module);
  }
}
