/*
 * Dagger Factory that assembles an AnalyticEventHelper from seven dependencies: IP API interactor,
 * system info loader, analytics preferences, Android ConnectivityManager, app signature inspector,
 * config provider and resource resolver. The class only stores providers; each get() resolves all
 * seven, left to right in that order, passes them to the static
 * AnalyticsModule.provideAnalyticEventHelper, and rejects a null result. The helper it yields is
 * one of the inputs that AnalyticsModule_ProvideAnalyticManager and
 * AnalyticsModule_ProvideAppsFlyerAnalyticManager take.
 */
package ru.rt.video.app.analytic.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.IpApiInteractor;
import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.analytic.events.AnalyticEventHelper;
import ru.rt.video.app.analytic.prefs.IAnalyticPrefs;
import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;

public final class AnalyticsModule_ProvideAnalyticEventHelper$analytic_userReleaseFactory implements Factory<AnalyticEventHelper> {
    private final AnalyticsModule module;
    private final Provider<IpApiInteractor> ipApiInteractor;
    private final Provider<SystemInfoLoader> systemInfoLoader;
    private final Provider<IAnalyticPrefs> analyticPrefs;
    /**
     * Android system service handle, supplied from outside; this factory never looks it up itself.
     */
    private final Provider<ConnectivityManager> connectivityManager;
    private final Provider<IAppSignatureInspector> appSignatureInspector;
    private final Provider<IConfigProvider> configProvider;
    private final Provider<IResourceResolver> resourceResolver;

    private AnalyticsModule_ProvideAnalyticEventHelper$analytic_userReleaseFactory(AnalyticsModule analyticsModule, Provider<IpApiInteractor> ipApiInteractor, Provider<SystemInfoLoader> systemInfoLoader, Provider<IAnalyticPrefs> analyticPrefs, Provider<ConnectivityManager> connectivityManager, Provider<IAppSignatureInspector> appSignatureInspector, Provider<IConfigProvider> configProvider, Provider<IResourceResolver> resourceResolver) {
        this.module = analyticsModule;
        this.ipApiInteractor = ipApiInteractor;
        this.systemInfoLoader = systemInfoLoader;
        this.analyticPrefs = analyticPrefs;
        this.connectivityManager = connectivityManager;
        this.appSignatureInspector = appSignatureInspector;
        this.configProvider = configProvider;
        this.resourceResolver = resourceResolver;
    }

    /**
     * Static entry point, since the constructor is private; nothing is resolved until get().
     */
    public static AnalyticsModule_ProvideAnalyticEventHelper$analytic_userReleaseFactory create(AnalyticsModule analyticsModule, Provider<IpApiInteractor> ipApiInteractor, Provider<SystemInfoLoader> systemInfoLoader, Provider<IAnalyticPrefs> analyticPrefs, Provider<ConnectivityManager> connectivityManager, Provider<IAppSignatureInspector> appSignatureInspector, Provider<IConfigProvider> configProvider, Provider<IResourceResolver> resourceResolver) {
        return new AnalyticsModule_ProvideAnalyticEventHelper$analytic_userReleaseFactory(analyticsModule, ipApiInteractor, systemInfoLoader, analyticPrefs, connectivityManager, appSignatureInspector, configProvider, resourceResolver);
    }

    @Override
    public final AnalyticEventHelper get() {
        // Every call resolves all seven providers again and keeps none of the values between
        // calls, so an exception from any provider propagates out of get(); a null helper ends in
        // NullPointerException.
        return (AnalyticEventHelper) Preconditions.checkNotNull(AnalyticsModule.provideAnalyticEventHelper(this.ipApiInteractor.get(), this.systemInfoLoader.get(), this.analyticPrefs.get(), this.connectivityManager.get(), this.appSignatureInspector.get(), this.configProvider.get(), this.resourceResolver.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
