/*
 * Dagger Factory that builds an ISpyAnalyticsDispatcher from an Android Context via the static
 * AnalyticsModule.provideSpyAnalyticsDispatcher, resolving the Context on each get().
 */
package ru.rt.video.app.analytic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.helpers.ISpyAnalyticsDispatcher;

public final class AnalyticsModule_ProvideSpyAnalyticsDispatcher$analytic_userReleaseFactory implements Factory<ISpyAnalyticsDispatcher> {
    private final AnalyticsModule module;
    private final Provider<Context> context;

    private AnalyticsModule_ProvideSpyAnalyticsDispatcher$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<Context> context) {
        this.module = analyticsModule;
        this.context = context;
    }

    /**
     * Static entry point, as the constructor is private; the Context provider is kept unresolved
     * until get().
     */
    public static AnalyticsModule_ProvideSpyAnalyticsDispatcher$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<Context> context) {
        return new AnalyticsModule_ProvideSpyAnalyticsDispatcher$analytic_userReleaseFactory(analyticsModule, context);
    }

    @Override
    public final ISpyAnalyticsDispatcher get() {
        // No caching here, so each call returns whatever the static method builds from a fresh
        // Context lookup; a null dispatcher throws NullPointerException.
        return (ISpyAnalyticsDispatcher) Preconditions.checkNotNull(AnalyticsModule.provideSpyAnalyticsDispatcher(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
