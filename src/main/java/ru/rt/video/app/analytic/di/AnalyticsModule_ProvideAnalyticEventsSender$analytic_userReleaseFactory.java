/*
 * Dagger Factory whose get() resolves an Android Context, an ISpyAnalyticsInteractor and an
 * IConfigProvider, in that order, and returns what the static
 * AnalyticsModule.provideAnalyticEventsSender builds from them. The sender it yields is the type
 * that AnalyticsModule_ProvideAnalyticManager and AnalyticsModule_ProvideAppsFlyerAnalyticManager
 * take as input.
 */
package ru.rt.video.app.analytic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.interactor.ISpyAnalyticsInteractor;
import ru.rt.video.app.analytic.senders.AnalyticEventsSender;
import ru.rt.video.app.utils.IConfigProvider;

/**
 * Supplies an AnalyticEventsSender through provideAnalyticEventsSender, from a Context, the spy
 * analytics interactor and config. AnalyticsModule_ProvideAppsFlyerEventsSenderFactory also
 * produces an AnalyticEventsSender, but through a different static method.
 */
public final class AnalyticsModule_ProvideAnalyticEventsSender$analytic_userReleaseFactory implements Factory<AnalyticEventsSender> {
    private final AnalyticsModule module;
    /**
     * Which Context this provider yields is fixed by whoever calls create, not here.
     */
    private final Provider<Context> context;
    private final Provider<ISpyAnalyticsInteractor> spyAnalyticsInteractor;
    private final Provider<IConfigProvider> configProvider;

    private AnalyticsModule_ProvideAnalyticEventsSender$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<Context> context, Provider<ISpyAnalyticsInteractor> spyAnalyticsInteractor, Provider<IConfigProvider> configProvider) {
        this.module = analyticsModule;
        this.context = context;
        this.spyAnalyticsInteractor = spyAnalyticsInteractor;
        this.configProvider = configProvider;
    }

    /**
     * Providers are stored unresolved, so building this factory touches none of the three
     * dependencies.
     */
    public static AnalyticsModule_ProvideAnalyticEventsSender$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<Context> context, Provider<ISpyAnalyticsInteractor> spyAnalyticsInteractor, Provider<IConfigProvider> configProvider) {
        return new AnalyticsModule_ProvideAnalyticEventsSender$analytic_userReleaseFactory(analyticsModule, context, spyAnalyticsInteractor, configProvider);
    }

    @Override
    public final AnalyticEventsSender get() {
        // No caching: each call resolves the three providers anew and reruns
        // provideAnalyticEventsSender; a null sender throws NullPointerException.
        return (AnalyticEventsSender) Preconditions.checkNotNull(AnalyticsModule.provideAnalyticEventsSender(this.context.get(), this.spyAnalyticsInteractor.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
