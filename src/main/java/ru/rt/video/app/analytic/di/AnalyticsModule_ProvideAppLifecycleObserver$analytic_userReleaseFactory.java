/*
 * Dagger Factory for AppLifecycleObserver, the object whose onAppPaused and onAppResumed are
 * invoked by AppLifecycleObserver_LifecycleAdapter on pause and resume events. Each get() resolves
 * an AnalyticManager and the analytics preferences and passes them to the static
 * AnalyticsModule.provideAppLifecycleObserver.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;

public final class AnalyticsModule_ProvideAppLifecycleObserver$analytic_userReleaseFactory implements Factory<AppLifecycleObserver> {
    private final AnalyticsModule module;
    private final Provider<AnalyticManager> analyticManager;
    private final Provider<IAnalyticPrefs> analyticPrefs;

    private AnalyticsModule_ProvideAppLifecycleObserver$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<AnalyticManager> analyticManager, Provider<IAnalyticPrefs> analyticPrefs) {
        this.module = analyticsModule;
        this.analyticManager = analyticManager;
        this.analyticPrefs = analyticPrefs;
    }

    /**
     * Providers are kept unresolved, so no AnalyticManager is requested until get().
     */
    public static AnalyticsModule_ProvideAppLifecycleObserver$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<AnalyticManager> analyticManager, Provider<IAnalyticPrefs> analyticPrefs) {
        return new AnalyticsModule_ProvideAppLifecycleObserver$analytic_userReleaseFactory(analyticsModule, analyticManager, analyticPrefs);
    }

    @Override
    public final AppLifecycleObserver get() {
        // AnalyticManager is resolved before the preferences; a null observer throws
        // NullPointerException with the given message.
        return (AppLifecycleObserver) Preconditions.checkNotNull(AnalyticsModule.provideAppLifecycleObserver(this.analyticManager.get(), this.analyticPrefs.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
