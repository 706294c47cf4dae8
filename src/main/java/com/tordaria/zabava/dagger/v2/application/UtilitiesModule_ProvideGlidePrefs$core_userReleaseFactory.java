/*
 * Supplies the Glide preferences binding to a Dagger graph. get() calls the static
 * UtilitiesModule.provideGlidePrefs() and rejects null, and create() is the only way to build the
 * factory.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.glide.preference.IGlidePrefs;

public final class UtilitiesModule_ProvideGlidePrefs$core_userReleaseFactory implements Factory<IGlidePrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideGlidePrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IGlidePrefs get() {
    // No result is cached, so every get() re-invokes the module method. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(UtilitiesModule.provideGlidePrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideGlidePrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideGlidePrefs$core_userReleaseFactory(module);
  }
}
