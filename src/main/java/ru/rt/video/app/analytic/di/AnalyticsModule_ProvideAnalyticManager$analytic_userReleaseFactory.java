/*
 * Dagger Factory for AnalyticManager, the type that AnalyticsModule_ProvideAppLifecycleObserver
 * and AnalyticsModule_ProvideMediaPlayerAnalyticsHelper take. Each get() resolves the events
 * sender, the event helper, the analytics preferences and the Rx schedulers, in that order, and
 * hands them to the static AnalyticsModule.provideAnalyticManager. The sender and helper are the
 * types that the event-sender and event-helper factories in this package produce.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.events.AnalyticEventHelper;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.analytic.senders.AnalyticEventsSender;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class AnalyticsModule_ProvideAnalyticManager$analytic_userReleaseFactory implements Factory<AnalyticManager> {
    private final AnalyticsModule module;
    private final Provider<AnalyticEventsSender> eventsSender;
    private final Provider<AnalyticEventHelper> eventHelper;
    private final Provider<IAnalyticPrefs> analyticPrefs;
    /**
     * Scheduler abstraction passed unchanged to provideAnalyticManager.
     */
    private final Provider<RxSchedulersAbs> rxSchedulers;

    private AnalyticsModule_ProvideAnalyticManager$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<AnalyticEventsSender> eventsSender, Provider<AnalyticEventHelper> eventHelper, Provider<IAnalyticPrefs> analyticPrefs, Provider<RxSchedulersAbs> rxSchedulers) {
        this.module = analyticsModule;
        this.eventsSender = eventsSender;
        this.eventHelper = eventHelper;
        this.analyticPrefs = analyticPrefs;
        this.rxSchedulers = rxSchedulers;
    }

    public static AnalyticsModule_ProvideAnalyticManager$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<AnalyticEventsSender> eventsSender, Provider<AnalyticEventHelper> eventHelper, Provider<IAnalyticPrefs> analyticPrefs, Provider<RxSchedulersAbs> rxSchedulers) {
        return new AnalyticsModule_ProvideAnalyticManager$analytic_userReleaseFactory(analyticsModule, eventsSender, eventHelper, analyticPrefs, rxSchedulers);
    }

    @Override
    public final AnalyticManager get() {
        // A null manager throws NullPointerException; since nothing is cached here, each get()
        // builds through the static method again, so whether one manager is shared depends on how
        // this factory is wrapped.
        return (AnalyticManager) Preconditions.checkNotNull(AnalyticsModule.provideAnalyticManager(this.eventsSender.get(), this.eventHelper.get(), this.analyticPrefs.get(), this.rxSchedulers.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
