/*
 * Supplies IAnalyticPrefs by calling the no-argument static UtilitiesModule.provideAnalyticPrefs
 * on each get(); the factory has no dependencies of its own.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;

public final class UtilitiesModule_ProvideAnalyticPrefs$core_userReleaseFactory implements Factory<IAnalyticPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideAnalyticPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IAnalyticPrefs get() {
    // Nothing is cached, so each call runs the module method again, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideAnalyticPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideAnalyticPrefs$core_userReleaseFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideAnalyticPrefs$core_userReleaseFactory(module);
  }
}
