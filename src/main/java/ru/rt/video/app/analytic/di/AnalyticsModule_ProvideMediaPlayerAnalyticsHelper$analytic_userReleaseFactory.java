/*
 * Dagger Factory for MediaPlayerAnalyticsHelper, built from an AnalyticManager and Rx schedulers
 * through AnalyticsModule.provideMediaPlayerAnalyticsHelper. Unlike the other factories here, it
 * has a public constructor and no create method, and its null check sits in a static method that
 * callers can use with values already in hand.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class AnalyticsModule_ProvideMediaPlayerAnalyticsHelper$analytic_userReleaseFactory implements Factory<MediaPlayerAnalyticsHelper> {
    private Provider<AnalyticManager> analyticManagerProvider;
    private Provider<RxSchedulersAbs> rxSchedulersProvider;

    public AnalyticsModule_ProvideMediaPlayerAnalyticsHelper$analytic_userReleaseFactory(
            Provider<AnalyticManager> analyticManagerProvider,
            Provider<RxSchedulersAbs> rxSchedulersProvider) {
        this.analyticManagerProvider = analyticManagerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    /**
     * Takes already resolved values, so it can be called without providers; throws
     * NullPointerException if the module method returns null.
     */
    public static MediaPlayerAnalyticsHelper provideMediaPlayerAnalyticsHelper(AnalyticManager analyticManager, RxSchedulersAbs rxSchedulers) {
        return (MediaPlayerAnalyticsHelper) Preconditions.checkNotNull(AnalyticsModule.provideMediaPlayerAnalyticsHelper(analyticManager, rxSchedulers), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final MediaPlayerAnalyticsHelper get() {
        return provideMediaPlayerAnalyticsHelper(this.analyticManagerProvider.get(), this.rxSchedulersProvider.get());
    }
}
