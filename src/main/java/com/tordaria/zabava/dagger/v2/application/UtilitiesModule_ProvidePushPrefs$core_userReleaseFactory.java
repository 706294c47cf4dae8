/*
 * Supplies the push preferences binding to a Dagger graph. get() delegates to the static
 * UtilitiesModule.providePushPrefs() and rejects null, and create() is the only construction path.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.push.api.IPushPrefs;

public final class UtilitiesModule_ProvidePushPrefs$core_userReleaseFactory implements Factory<IPushPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvidePushPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IPushPrefs get() {
    // No value is kept between calls, so each get() runs the module method. A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.providePushPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvidePushPrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvidePushPrefs$core_userReleaseFactory(module);
  }
}
