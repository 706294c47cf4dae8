/*
 * Supplies a QaPresenter to the injection graph by resolving six dependencies from their
 * providers: router, core preferences, mobile preferences manager, resource resolver, cache
 * manager and splash interactor. It passes them to QaModule.INSTANCE.provideQaPresenter. The
 * static create method is the only way to build the factory, and it only stores its arguments, so
 * all resolution happens inside get(). Because no presenter is kept between calls, each get() runs
 * the module method once more and checks its result for null.
 */
package ru.rt.video.app.di.qa;

import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.IResourceResolver;

/**
 * Being a Factory, and therefore a Provider, this class lets consumers request a QaPresenter
 * through get() whenever they need one.
 */
public final class QaModule_ProvideQaPresenter$app4_userReleaseFactory implements Factory<QaPresenter> {
    private final QaModule module;
    /**
     * Each field holds the provider for one parameter of provideQaPresenter, and the field's type
     * pins which argument position it fills in get().
     */
    private final Provider<IRouter> routerProvider;
    private final Provider<CorePreferences> corePreferencesProvider;
    private final Provider<MobilePreferencesManager> mobilePreferencesManagerProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<SplashInteractor> splashInteractorProvider;

    /**
     * Private, leaving create as the single way in. The arguments are kept exactly as passed, with
     * no null checks.
     */
    private QaModule_ProvideQaPresenter$app4_userReleaseFactory(QaModule module,
                                                                Provider<IRouter> routerProvider,
                                                                Provider<CorePreferences> corePreferencesProvider,
                                                                Provider<MobilePreferencesManager> mobilePreferencesManagerProvider,
                                                                Provider<IResourceResolver> resourceResolverProvider,
                                                                Provider<CacheManager> cacheManagerProvider,
                                                                Provider<SplashInteractor> splashInteractorProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.corePreferencesProvider = corePreferencesProvider;
        this.mobilePreferencesManagerProvider = mobilePreferencesManagerProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.splashInteractorProvider = splashInteractorProvider;
    }

    @Override
    public QaPresenter get() {
        // The six get() calls run left to right, router first and splash interactor last, so a
        // failure in an earlier provider stops the later ones from being resolved. A null
        // presenter from the module makes checkNotNull throw NullPointerException with the message
        // below. Each parameter type differs, so swapping two arguments would not type-check.
        return Preconditions.checkNotNull(QaModule.INSTANCE.provideQaPresenter(routerProvider.get(), corePreferencesProvider.get(), mobilePreferencesManagerProvider.get(), resourceResolverProvider.get(), cacheManagerProvider.get(), splashInteractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide qa presenter$ app 4 _ user release factory.
     *
     * @param module                          the module
     * @param routerProvider                  the router provider
     * @param corePreferencesProvider         the core preferences provider
     * @param mobilePreferencesManagerProvider the mobile preferences manager provider
     * @param resourceResolverProvider        the resource resolver provider
     * @param cacheManagerProvider            the cache manager provider
     * @param splashInteractorProvider        the splash interactor provider
     * @return the factory
     */
    public static QaModule_ProvideQaPresenter$app4_userReleaseFactory create(QaModule module,
                                              Provider<IRouter> routerProvider,
                                              Provider<CorePreferences> corePreferencesProvider,
                                              Provider<MobilePreferencesManager> mobilePreferencesManagerProvider,
                                              Provider<IResourceResolver> resourceResolverProvider,
                                              Provider<CacheManager> cacheManagerProvider,
                                              Provider<SplashInteractor> splashInteractorProvider) {
        // Constructs a factory around the given providers without resolving any of them.
        return new QaModule_ProvideQaPresenter$app4_userReleaseFactory(module, routerProvider, corePreferencesProvider, mobilePreferencesManagerProvider, resourceResolverProvider, cacheManagerProvider, splashInteractorProvider);
    }

}
