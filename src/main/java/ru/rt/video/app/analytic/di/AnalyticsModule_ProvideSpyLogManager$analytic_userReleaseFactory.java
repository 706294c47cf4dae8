/*
 * Supplies a LogSpyManager built by AnalyticsModule.provideLogSpyManager from the MemoryManager
 * read at each get(), turning a null result into a NullPointerException. The component caches it
 * with DoubleCheck, so the logger interceptor and getLogSpyManager share one manager.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.utils.MemoryManager;

public final class AnalyticsModule_ProvideSpyLogManager$analytic_userReleaseFactory implements Factory<LogSpyManager> {
  private final AnalyticsModule module;

  private final Provider<MemoryManager> memoryManagerProvider;

  private AnalyticsModule_ProvideSpyLogManager$analytic_userReleaseFactory(
      AnalyticsModule module, Provider<MemoryManager> memoryManagerProvider) {
    this.module = module;
    this.memoryManagerProvider = memoryManagerProvider;
  }

  /**
   * The only way to build this factory, because the constructor is private.
   */
  public static AnalyticsModule_ProvideSpyLogManager$analytic_userReleaseFactory create(
      AnalyticsModule module, Provider<MemoryManager> memoryManagerProvider) {
    return new AnalyticsModule_ProvideSpyLogManager$analytic_userReleaseFactory(module, memoryManagerProvider);
  }

  @Override
  public LogSpyManager get() {
    return Preconditions.checkNotNull(AnalyticsModule.provideLogSpyManager(memoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
