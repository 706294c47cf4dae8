/*
 * Supplies the activity holder to the dependency graph: create wraps an ActivityModule, and every
 * get() asks that module afresh for its IActivityHolder, keeping no copy between calls.
 */
package ru.rt.video.app.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.common.ui.IActivityHolder;

public final class ActivityModule_ProvideActivityHolder$app4_userReleaseFactory implements Factory<IActivityHolder> {
  private final ActivityModule module;

  private ActivityModule_ProvideActivityHolder$app4_userReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public IActivityHolder get() {
    // A null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideActivityHolder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideActivityHolder$app4_userReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivityHolder$app4_userReleaseFactory(module);
  }
}
