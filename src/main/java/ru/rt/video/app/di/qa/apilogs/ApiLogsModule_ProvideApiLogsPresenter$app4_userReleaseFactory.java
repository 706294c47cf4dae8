/*
 * Provides an ApiLogsPresenter by taking one value from each of five providers and passing them in
 * order to ApiLogsModule.INSTANCE.provideApiLogsPresenter: the API log manager, log spy manager,
 * Rx schedulers, router and resource resolver. create builds the factory by storing its arguments,
 * and get() does all the resolving. The factory caches nothing, so every get() calls the module
 * method again and refuses a null result.
 */
package ru.rt.video.app.di.qa.apilogs;

import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.log.LogSpyManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.log.LogApiManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * As a Dagger Factory, this type is the Provider through which the graph obtains an
 * ApiLogsPresenter.
 */
public final class ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory implements Factory<ApiLogsPresenter> {
    private final ApiLogsModule module;
    /**
     * Holds the LogApiManager source, which becomes the first argument of provideApiLogsPresenter.
     */
    private final Provider<LogApiManager> apiLogManagerProvider;
    private final Provider<LogSpyManager> logSpyManagerProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersAbsProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    /**
     * Private so construction goes through create. Nothing is validated, so a null provider only
     * fails later, inside get().
     */
    private ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory(ApiLogsModule module,
                                                                          Provider<LogApiManager> apiLogManagerProvider,
                                                                          Provider<LogSpyManager> logSpyManagerProvider,
                                                                          Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                                          Provider<IRouter> routerProvider,
                                                                          Provider<IResourceResolver> resourceResolverProvider) {
        this.module = module;
        this.apiLogManagerProvider = apiLogManagerProvider;
        this.logSpyManagerProvider = logSpyManagerProvider;
        this.rxSchedulersAbsProvider = rxSchedulersAbsProvider;
        this.routerProvider = routerProvider;
        this.resourceResolverProvider = resourceResolverProvider;
    }

    @Override
    public ApiLogsPresenter get() {
        // Providers are queried left to right, and an exception from any of them propagates before
        // the module is called. If provideApiLogsPresenter returns null, checkNotNull throws
        // NullPointerException with the message that follows.
        return Preconditions.checkNotNull(ApiLogsModule.INSTANCE.provideApiLogsPresenter(apiLogManagerProvider.get(), logSpyManagerProvider.get(), rxSchedulersAbsProvider.get(), routerProvider.get(), resourceResolverProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide api logs presenter$ app 4 _ user release factory.
     *
     * @param module                    the module
     * @param apiLogManagerProvider     the api log manager provider
     * @param logSpyManagerProvider     the log spy manager provider
     * @param rxSchedulersAbsProvider   the rx schedulers abs provider
     * @param routerProvider            the router provider
     * @param resourceResolverProvider  the resource resolver provider
     * @return the factory
     */
    public static ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory create(ApiLogsModule module,
                                                   Provider<LogApiManager> apiLogManagerProvider,
                                                   Provider<LogSpyManager> logSpyManagerProvider,
                                                   Provider<RxSchedulersAbs> rxSchedulersAbsProvider,
                                                   Provider<IRouter> routerProvider,
                                                   Provider<IResourceResolver> resourceResolverProvider) {
        // Only stores references; no provider is invoked while the factory is built.
        return new ApiLogsModule_ProvideApiLogsPresenter$app4_userReleaseFactory(module, apiLogManagerProvider, logSpyManagerProvider, rxSchedulersAbsProvider, routerProvider, resourceResolverProvider);
    }

}
