/*
 * Returns the DateLayoutHelper that UiEventsModule.provideDateLayoutHelper() creates; there are no
 * dependencies to fetch. create() wraps the module, and each get() calls it again and throws
 * NullPointerException if it yields null.
 */
package ru.rt.video.app.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.common.ui.DateLayoutHelper;

public final class UiEventsModule_ProvideDateLayoutHelperFactory implements Factory<DateLayoutHelper> {
  private final UiEventsModule module;

  private UiEventsModule_ProvideDateLayoutHelperFactory(UiEventsModule module) {
    this.module = module;
  }

  @Override
  public DateLayoutHelper get() {
    return Preconditions.checkNotNull(module.provideDateLayoutHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiEventsModule_ProvideDateLayoutHelperFactory create(UiEventsModule module) {
    return new UiEventsModule_ProvideDateLayoutHelperFactory(module);
  }
}
