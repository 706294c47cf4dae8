/*
 * Builds an AnalyticEventsSender on every get() by reading the current Context and IConfigProvider
 * and passing them to the static AnalyticsModule.provideAppsFlyerEventsSender. Nothing is cached
 * here, so repeated get() calls build repeated senders.
 */
package ru.rt.video.app.analytic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.senders.AnalyticEventsSender;
import ru.rt.video.app.utils.IConfigProvider;

/**
 * Supplies an AnalyticEventsSender through provideAppsFlyerEventsSender, needing only Context and
 * config. It does not take the spy analytics interactor that provideAnalyticEventsSender receives.
 */
public final class AnalyticsModule_ProvideAppsFlyerEventsSenderFactory implements Factory<AnalyticEventsSender> {
    private final AnalyticsModule module;
    private final Provider<Context> context;
    private final Provider<IConfigProvider> configProvider;

    /**
     * The private constructor leaves create() as the only way in. Providers are stored unchecked,
     * so a null one fails only when get() reads it.
     */
    private AnalyticsModule_ProvideAppsFlyerEventsSenderFactory(AnalyticsModule analyticsModule, Provider<Context> context, Provider<IConfigProvider> configProvider) {
        this.module = analyticsModule;
        this.context = context;
        this.configProvider = configProvider;
    }

    public static AnalyticsModule_ProvideAppsFlyerEventsSenderFactory create(AnalyticsModule analyticsModule, Provider<Context> context, Provider<IConfigProvider> configProvider) {
        return new AnalyticsModule_ProvideAppsFlyerEventsSenderFactory(analyticsModule, context, configProvider);
    }

    /**
     * context.get() runs before configProvider.get(), because Java evaluates arguments left to
     * right.
     */
    @Override
    public final AnalyticEventsSender get() {
        // A null sender throws NullPointerException with the stated message.
        return (AnalyticEventsSender) Preconditions.checkNotNull(AnalyticsModule.provideAppsFlyerEventsSender(this.context.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
