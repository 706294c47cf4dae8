/*
 * Hands out the module's MenuManager: create binds the factory to one ActivityModule, and get()
 * forwards to its provideMenuManager on every call without caching.
 */
package ru.rt.video.app.di.activity;

import com.tordaria.zabava.v4.ui.menu.MenuManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMenuManager$app4_userReleaseFactory implements Factory<MenuManager> {
  private final ActivityModule module;

  private ActivityModule_ProvideMenuManager$app4_userReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MenuManager get() {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideMenuManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideMenuManager$app4_userReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideMenuManager$app4_userReleaseFactory(module);
  }
}
