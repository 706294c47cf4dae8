/*
 * Supplies a TvPlayerAnalyticsHelper from an AnalyticManager and an RxSchedulersAbs. Unlike the
 * other factories it has a public constructor and a static method that takes ready values.
 * DaggerAnalyticsComponent calls that static method directly on each request instead of caching a
 * provider, and get() simply reads both providers and delegates to it.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.helpers.TvPlayerAnalyticsHelper;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class AnalyticsModule_ProvideTvPlayerAnalyticsHelper$analytic_userReleaseFactory implements Factory<TvPlayerAnalyticsHelper> {
  private Provider<AnalyticManager> analyticManagerProvider;

  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  public AnalyticsModule_ProvideTvPlayerAnalyticsHelper$analytic_userReleaseFactory(
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the given message.
   */
  public static TvPlayerAnalyticsHelper provideTvPlayerAnalyticsHelper(AnalyticManager analyticManager, RxSchedulersAbs rxSchedulers) {
    return Preconditions.checkNotNull(AnalyticsModule.provideTvPlayerAnalyticsHelper(analyticManager, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TvPlayerAnalyticsHelper get() {
    return provideTvPlayerAnalyticsHelper(analyticManagerProvider.get(), rxSchedulersProvider.get());
  }
}
