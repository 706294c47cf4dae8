/*
 * Hands out whatever AppModule.provideHelpPrefs() returns, with no inputs of its own to fetch;
 * each get() calls the module again and throws NullPointerException if it returns null.
 */
package ru.rt.video.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.help.api.preference.IHelpPrefs;

public final class AppModule_ProvideHelpPrefsFactory implements Factory<IHelpPrefs> {
  private final AppModule module;

  private AppModule_ProvideHelpPrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IHelpPrefs get() {
    return Preconditions.checkNotNull(
        module.provideHelpPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideHelpPrefsFactory create(AppModule module) {
    return new AppModule_ProvideHelpPrefsFactory(module);
  }
}
