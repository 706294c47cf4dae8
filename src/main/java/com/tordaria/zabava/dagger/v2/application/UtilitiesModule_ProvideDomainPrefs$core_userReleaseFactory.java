/*
 * Supplies the domain preferences binding to a Dagger graph. get() forwards to the static
 * UtilitiesModule.provideDomainPrefs() and guards against null, and instances are built only
 * through create().
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.domain.api.preference.IDomainPrefs;

public final class UtilitiesModule_ProvideDomainPrefs$core_userReleaseFactory implements Factory<IDomainPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideDomainPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IDomainPrefs get() {
    // This factory keeps no cached value, so the module method is invoked on every get(). A null
    // return raises NullPointerException with the text below.
    return Preconditions.checkNotNull(UtilitiesModule.provideDomainPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideDomainPrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideDomainPrefs$core_userReleaseFactory(module);
  }
}
