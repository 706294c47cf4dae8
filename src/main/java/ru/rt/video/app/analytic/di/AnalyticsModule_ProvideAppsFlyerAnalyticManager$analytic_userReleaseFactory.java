/*
 * Dagger Factory for AppsFlyerAnalyticManager, built by the static
 * AnalyticsModule.provideAppsFlyerAnalyticManager from an event helper, Rx schedulers and an
 * events sender. Unlike the AnalyticManager factory, it takes no analytics preferences, and its
 * providers come in a different order: helper first, sender last.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AppsFlyerAnalyticManager;
import ru.rt.video.app.analytic.events.AnalyticEventHelper;
import ru.rt.video.app.analytic.senders.AnalyticEventsSender;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class AnalyticsModule_ProvideAppsFlyerAnalyticManager$analytic_userReleaseFactory implements Factory<AppsFlyerAnalyticManager> {
    private final AnalyticsModule module;
    private final Provider<AnalyticEventHelper> eventHelper;
    private final Provider<RxSchedulersAbs> rxSchedulers;
    private final Provider<AnalyticEventsSender> eventsSender;

    private AnalyticsModule_ProvideAppsFlyerAnalyticManager$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<AnalyticEventHelper> eventHelper, Provider<RxSchedulersAbs> rxSchedulers, Provider<AnalyticEventsSender> eventsSender) {
        this.module = analyticsModule;
        this.eventHelper = eventHelper;
        this.rxSchedulers = rxSchedulers;
        this.eventsSender = eventsSender;
    }

    /**
     * Arguments follow the constructor order (helper, schedulers, sender), which differs from the
     * sender-first order of the AnalyticManager factory; the providers are stored unresolved.
     */
    public static AnalyticsModule_ProvideAppsFlyerAnalyticManager$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<AnalyticEventHelper> eventHelper, Provider<RxSchedulersAbs> rxSchedulers, Provider<AnalyticEventsSender> eventsSender) {
        return new AnalyticsModule_ProvideAppsFlyerAnalyticManager$analytic_userReleaseFactory(analyticsModule, eventHelper, rxSchedulers, eventsSender);
    }

    @Override
    public final AppsFlyerAnalyticManager get() {
        // Each call resolves the three providers left to right and rebuilds through the static
        // method; a null result throws NullPointerException.
        return (AppsFlyerAnalyticManager) Preconditions.checkNotNull(AnalyticsModule.provideAppsFlyerAnalyticManager(this.eventHelper.get(), this.rxSchedulers.get(), this.eventsSender.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
