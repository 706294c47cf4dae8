/*
 * Dagger Factory that builds a LoggerInterceptor from the analytics preferences and the
 * LogSpyManager, each resolved from its provider on every get() call and handed to the static
 * AnalyticsApiModule.provideLoggerInterceptor.
 */
package ru.rt.video.app.analytic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.log.LoggerInterceptor;

public final class AnalyticsApiModule_ProvideLoggerInterceptorFactory implements Factory<LoggerInterceptor> {
    private final AnalyticsApiModule module;
    private final Provider<IAnalyticPrefs> analyticPrefs;
    private final Provider<LogSpyManager> logSpyManager;

    private AnalyticsApiModule_ProvideLoggerInterceptorFactory(AnalyticsApiModule analyticsApiModule, Provider<IAnalyticPrefs> analyticPrefs, Provider<LogSpyManager> logSpyManager) {
        this.module = analyticsApiModule;
        this.analyticPrefs = analyticPrefs;
        this.logSpyManager = logSpyManager;
    }

    /**
     * Only way to obtain the factory, since the constructor is private; the providers are stored
     * as given and are not resolved until get().
     */
    public static AnalyticsApiModule_ProvideLoggerInterceptorFactory create(AnalyticsApiModule analyticsApiModule, Provider<IAnalyticPrefs> analyticPrefs, Provider<LogSpyManager> logSpyManager) {
        return new AnalyticsApiModule_ProvideLoggerInterceptorFactory(analyticsApiModule, analyticPrefs, logSpyManager);
    }

    @Override
    public final LoggerInterceptor get() {
        // A null from provideLoggerInterceptor makes checkNotNull throw NullPointerException
        // rather than return null.
        return (LoggerInterceptor) Preconditions.checkNotNull(AnalyticsApiModule.provideLoggerInterceptor(this.analyticPrefs.get(), this.logSpyManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
