/*
 * Supplies the spy analytics interactor to the dependency graph. create(...) stores one module and
 * six providers. Each get() pulls a value from every provider and passes them to the static
 * AnalyticsModule.provideSpyAnalyticsInteractor. A null result becomes a NullPointerException with
 * the given message. The factory itself keeps no result; DaggerAnalyticsComponent wraps it in
 * DoubleCheck, so that component builds one interactor and reuses it.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.rt.video.app.analytic.api.ISpyApi;
import ru.rt.video.app.analytic.helpers.ISpyAnalyticsDispatcher;
import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.analytic.repository.IAnalyticsRepository;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class AnalyticsModule_ProvideSpyAnalyticsInteractor$analytic_userReleaseFactory implements Factory<ISpyAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<IAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<IAnalyticPrefs> analyticPrefsProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersProvider;

  private final Provider<ISpyApi> spyApiProvider;

  private final Provider<ISpyAnalyticsDispatcher> spyAnalyticsDispatcherProvider;

  /**
   * Given last to the module method; in the component this is the cached scheduler from the
   * ProvideSpyScheduler factory, the same one injected into SpyEventsSendService.
   */
  private final Provider<Scheduler> schedulerProvider;

  private AnalyticsModule_ProvideSpyAnalyticsInteractor$analytic_userReleaseFactory(
      AnalyticsModule module,
      Provider<IAnalyticsRepository> analyticsRepositoryProvider,
      Provider<IAnalyticPrefs> analyticPrefsProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ISpyApi> spyApiProvider,
      Provider<ISpyAnalyticsDispatcher> spyAnalyticsDispatcherProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.analyticPrefsProvider = analyticPrefsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.spyApiProvider = spyApiProvider;
    this.spyAnalyticsDispatcherProvider = spyAnalyticsDispatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The constructor is private, so this static method is the only way to get an instance.
   */
  public static AnalyticsModule_ProvideSpyAnalyticsInteractor$analytic_userReleaseFactory create(
      AnalyticsModule module,
      Provider<IAnalyticsRepository> analyticsRepositoryProvider,
      Provider<IAnalyticPrefs> analyticPrefsProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider,
      Provider<ISpyApi> spyApiProvider,
      Provider<ISpyAnalyticsDispatcher> spyAnalyticsDispatcherProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AnalyticsModule_ProvideSpyAnalyticsInteractor$analytic_userReleaseFactory(module, analyticsRepositoryProvider, analyticPrefsProvider, rxSchedulersProvider, spyApiProvider, spyAnalyticsDispatcherProvider, schedulerProvider);
  }

  @Override
  public ISpyAnalyticsInteractor get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order, and
    // one that throws stops the later ones from being asked.
    return Preconditions.checkNotNull(AnalyticsModule.provideSpyAnalyticsInteractor(analyticsRepositoryProvider.get(), analyticPrefsProvider.get(), rxSchedulersProvider.get(), spyApiProvider.get(), spyAnalyticsDispatcherProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
