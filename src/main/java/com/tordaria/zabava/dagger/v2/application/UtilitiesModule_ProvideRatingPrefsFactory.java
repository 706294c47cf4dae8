/*
 * Supplies the app rating preferences binding to a Dagger graph by calling the static
 * UtilitiesModule.provideAppRatingPrefs() from get(). create() is the only way to obtain an
 * instance.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.domain.api.preference.IAppRatingPrefs;

public final class UtilitiesModule_ProvideRatingPrefsFactory implements Factory<IAppRatingPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideRatingPrefsFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IAppRatingPrefs get() {
    // The module method runs on every get() with no caching. A null result raises
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(UtilitiesModule.provideAppRatingPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideRatingPrefsFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideRatingPrefsFactory(module);
  }
}
