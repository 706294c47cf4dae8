/*
 * Dagger Factory that turns an Android Context into an IAnalyticsRepository through the static
 * AnalyticsModule.provideAnalyticsRepository, resolving the Context on every get() call.
 */
package ru.rt.video.app.analytic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.repository.IAnalyticsRepository;

public final class AnalyticsModule_ProvideAnalyticRepository$analytic_userReleaseFactory implements Factory<IAnalyticsRepository> {
    private final AnalyticsModule module;
    private final Provider<Context> context;

    private AnalyticsModule_ProvideAnalyticRepository$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<Context> context) {
        this.module = analyticsModule;
        this.context = context;
    }

    /**
     * Only way to build the factory, as the constructor is private; the Context is not resolved
     * here.
     */
    public static AnalyticsModule_ProvideAnalyticRepository$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<Context> context) {
        return new AnalyticsModule_ProvideAnalyticRepository$analytic_userReleaseFactory(analyticsModule, context);
    }

    @Override
    public final IAnalyticsRepository get() {
        // The static method is named provideAnalyticsRepository, plural; a null repository throws
        // NullPointerException.
        return (IAnalyticsRepository) Preconditions.checkNotNull(AnalyticsModule.provideAnalyticsRepository(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
