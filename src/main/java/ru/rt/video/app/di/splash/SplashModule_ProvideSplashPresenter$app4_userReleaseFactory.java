/*
 * Supplies a SplashPresenter from six bindings: a splash interactor, core preferences, a resource
 * resolver, Rx schedulers, an error message resolver and a config provider. create goes through
 * the private constructor to store the module and the six Providers. Each get() resolves all six
 * and passes them to the static SplashModule.createSplashPresenter. Unlike the splash error
 * factory, no dependency is wrapped in a Lazy, so the splash interactor is resolved as soon as a
 * presenter is requested.
 */
package ru.rt.video.app.di.splash;

import com.tordaria.zabava.interactors.splash.SplashInteractor;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class SplashModule_ProvideSplashPresenter$app4_userReleaseFactory implements Factory<SplashPresenter> {

    private final SplashModule module;

    /**
     * Resolved eagerly on every get(), so if resolving it is costly or throws, that cost or
     * exception lands in presenter creation.
     */
    private final Provider<SplashInteractor> splashInteractor;

    private final Provider<CorePreferences> corePreferences;

    private final Provider<IResourceResolver> resourceResolver;

    private final Provider<RxSchedulersAbs> rxSchedulers;

    private final Provider<ErrorMessageResolver> errorMessageResolver;

    private final Provider<IConfigProvider> configProvider;

    private SplashModule_ProvideSplashPresenter$app4_userReleaseFactory(SplashModule module,
            Provider<SplashInteractor> splashInteractor,
            Provider<CorePreferences> corePreferences,
            Provider<IResourceResolver> resourceResolver,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IConfigProvider> configProvider) {
        this.module = module;
        this.splashInteractor = splashInteractor;
        this.corePreferences = corePreferences;
        this.resourceResolver = resourceResolver;
        this.rxSchedulers = rxSchedulers;
        this.errorMessageResolver = errorMessageResolver;
        this.configProvider = configProvider;
    }

    /**
     * The only entry point, since the constructor is private; the arguments pass through in the
     * order the constructor takes them.
     */
    public static SplashModule_ProvideSplashPresenter$app4_userReleaseFactory create(SplashModule module,
            Provider<SplashInteractor> splashInteractor,
            Provider<CorePreferences> corePreferences,
            Provider<IResourceResolver> resourceResolver,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IConfigProvider> configProvider) {
        return new SplashModule_ProvideSplashPresenter$app4_userReleaseFactory(module, splashInteractor,
                corePreferences, resourceResolver, rxSchedulers, errorMessageResolver, configProvider);
    }

    /**
     * The Providers are queried left to right, and a null presenter from the module method raises
     * a NullPointerException with the quoted message.
     */
    @Override
    public SplashPresenter get() {
        return Preconditions.checkNotNull(
                SplashModule.createSplashPresenter(
                        splashInteractor.get(),
                        corePreferences.get(),
                        resourceResolver.get(),
                        rxSchedulers.get(),
                        errorMessageResolver.get(),
                        configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
