/*
 * Supplies reminder preferences to a Dagger graph. get() calls the static
 * UtilitiesModule.provideReminderPrefs() and refuses null, and the private constructor leaves
 * create() as the single way to build the factory.
 */
package com.tordaria.zabava.dagger.v2.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.reminders.api.preference.IReminderPrefs;

public final class UtilitiesModule_ProvideReminderPrefs$core_userReleaseFactory implements Factory<IReminderPrefs> {
  private final UtilitiesModule module;

  private UtilitiesModule_ProvideReminderPrefs$core_userReleaseFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public IReminderPrefs get() {
    // Each get() invokes the module method again and caches nothing. A null return makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideReminderPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideReminderPrefs$core_userReleaseFactory create(
      UtilitiesModule module) {
    return new UtilitiesModule_ProvideReminderPrefs$core_userReleaseFactory(module);
  }
}
