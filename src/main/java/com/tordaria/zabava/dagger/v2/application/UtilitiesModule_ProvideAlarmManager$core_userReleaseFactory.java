/*
 * Supplies Android's AlarmManager by resolving a Context from its provider and passing it to the
 * static UtilitiesModule.provideAlarmManager.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideAlarmManager$core_userReleaseFactory implements Factory<AlarmManager> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  private UtilitiesModule_ProvideAlarmManager$core_userReleaseFactory(UtilitiesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // The Context is requested anew on each call. A null from the module method throws
    // NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(UtilitiesModule.provideAlarmManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the Context provider without calling it.
   */
  public static UtilitiesModule_ProvideAlarmManager$core_userReleaseFactory create(UtilitiesModule module,
      Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideAlarmManager$core_userReleaseFactory(module, contextProvider);
  }
}
