/*
 * Assembles an IRouter from five collaborators: navigation preferences, an authorization manager,
 * a country-not-supported interceptor, an analytics manager and a bundle generator. Each is held
 * as a Provider and resolved only when get() runs, and then all five are passed to
 * NavigationModule.createRouter. The factory keeps no result of its own, so every get() call
 * resolves the providers and builds a router anew. A null router is rejected with an exception.
 */
package ru.rt.video.app.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.api.interceptor.CountryNotSupportedInterceptor;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IBundleGenerator;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.navigation.api.preferences.INavigationPrefs;

public final class NavigationModule_ProvideRouterFactory implements Factory<IRouter> {
    private final NavigationModule module;
    /**
     * The providers are only stored here and are not asked for their values, so creating the
     * factory builds none of these dependencies.
     */
    private final Provider<INavigationPrefs> navigationPrefsProvider;
    private final Provider<IAuthorizationManager> authorizationManagerProvider;
    private final Provider<CountryNotSupportedInterceptor> countryNotSupportedInterceptorProvider;
    private final Provider<AnalyticManager> analyticManagerProvider;
    private final Provider<IBundleGenerator> bundleGeneratorProvider;

    private NavigationModule_ProvideRouterFactory(NavigationModule module,
            Provider<INavigationPrefs> navigationPrefsProvider,
            Provider<IAuthorizationManager> authorizationManagerProvider,
            Provider<CountryNotSupportedInterceptor> countryNotSupportedInterceptorProvider,
            Provider<AnalyticManager> analyticManagerProvider,
            Provider<IBundleGenerator> bundleGeneratorProvider) {
        this.module = module;
        this.navigationPrefsProvider = navigationPrefsProvider;
        this.authorizationManagerProvider = authorizationManagerProvider;
        this.countryNotSupportedInterceptorProvider = countryNotSupportedInterceptorProvider;
        this.analyticManagerProvider = analyticManagerProvider;
        this.bundleGeneratorProvider = bundleGeneratorProvider;
    }

    /**
     * Takes the module and the five providers in the same order as the private constructor and
     * passes them straight through to it.
     */
    public static NavigationModule_ProvideRouterFactory create(NavigationModule module,
            Provider<INavigationPrefs> navigationPrefsProvider,
            Provider<IAuthorizationManager> authorizationManagerProvider,
            Provider<CountryNotSupportedInterceptor> countryNotSupportedInterceptorProvider,
            Provider<AnalyticManager> analyticManagerProvider,
            Provider<IBundleGenerator> bundleGeneratorProvider) {
        return new NavigationModule_ProvideRouterFactory(module, navigationPrefsProvider, authorizationManagerProvider, countryNotSupportedInterceptorProvider, analyticManagerProvider, bundleGeneratorProvider);
    }

    @Override
    public IRouter get() {
        // Java evaluates arguments left to right, so the providers are asked in this order:
        // preferences, authorization, interceptor, analytics, then bundle generator, all before
        // createRouter runs. An exception from any one of them stops the rest, and a null router
        // makes checkNotNull throw.
        return Preconditions.checkNotNull(NavigationModule.createRouter(navigationPrefsProvider.get(), authorizationManagerProvider.get(), countryNotSupportedInterceptorProvider.get(), analyticManagerProvider.get(), bundleGeneratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
