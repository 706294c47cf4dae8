/*
 * Hands out the Scheduler from AnalyticsModule.provideSingleScheduler, null-checked on each get().
 * The component caches it, so the interactor and SpyEventsSendService receive the same scheduler.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AnalyticsModule_ProvideSpyScheduler$analytic_userReleaseFactory implements Factory<Scheduler> {
  private final AnalyticsModule module;

  private AnalyticsModule_ProvideSpyScheduler$analytic_userReleaseFactory(AnalyticsModule module) {
    this.module = module;
  }

  public static AnalyticsModule_ProvideSpyScheduler$analytic_userReleaseFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvideSpyScheduler$analytic_userReleaseFactory(module);
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(AnalyticsModule.provideSingleScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
