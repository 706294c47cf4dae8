/*
 * Produces a HelpPresenter by asking HelpModule.provideHelpPresenter with values pulled from seven
 * providers. The instance holds only the module and providers; each get() reads every provider
 * again and calls the module anew, so any reuse of one presenter comes from a caching wrapper such
 * as the DoubleCheck in DaggerHelpComponent. The static create method is the only way to build
 * one.
 */
package ru.rt.video.app.help.di.help;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.help.api.preference.IHelpPrefs;
import ru.rt.video.app.help.help.presenter.HelpPresenter;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class HelpModule_ProvideHelpPresenter$feature_help_userReleaseFactory implements Factory<HelpPresenter> {
    private final HelpModule module;
    private final Provider<SystemInfoLoader> helpInteractorProvider;
    private final Provider<ILoginInteractor> loginInteractorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<IConfigProvider> configProvider;
    private final Provider<IHelpPrefs> helpPrefsProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * The parameters arrive in a different order from the field declarations; each is stored under
     * the field for its type, so the order here must match create and the component's call.
     */
    private HelpModule_ProvideHelpPresenter$feature_help_userReleaseFactory(HelpModule helpModule,
                                                                            Provider<IResourceResolver> resourceResolverProvider,
                                                                            Provider<ILoginInteractor> loginInteractorProvider,
                                                                            Provider<SystemInfoLoader> helpInteractorProvider,
                                                                            Provider<RxSchedulersAbs> rxSchedulersProvider,
                                                                            Provider<IHelpPrefs> helpPrefsProvider,
                                                                            Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                                            Provider<IConfigProvider> configProviderProvider) {
        this.module = helpModule;
        this.resourceResolverProvider = resourceResolverProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.helpInteractorProvider = helpInteractorProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.helpPrefsProvider = helpPrefsProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.configProvider = configProviderProvider;
    }

    /**
     * Provider values are taken in the argument order of provideHelpPresenter; if the module
     * returns null, checkNotNull throws NullPointerException with the message shown.
     */
    @Override
    public final HelpPresenter get() {
        return (HelpPresenter) Preconditions.checkNotNull(this.module.provideHelpPresenter((IResourceResolver) this.resourceResolverProvider.get(), (ILoginInteractor) this.loginInteractorProvider.get(), (SystemInfoLoader) this.helpInteractorProvider.get(), (RxSchedulersAbs) this.rxSchedulersProvider.get(), (IHelpPrefs) this.helpPrefsProvider.get(), (ErrorMessageResolver) this.errorMessageResolverProvider.get(), (IConfigProvider) this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The unnamed parameters are positional: provider is the resource resolver, then login, system
     * info, schedulers, prefs, error resolver and config. Swapping two of the same generic shape
     * would still compile only if the types matched, so the types guard the order here.
     */
    public static HelpModule_ProvideHelpPresenter$feature_help_userReleaseFactory create(HelpModule helpModule, Provider<IResourceResolver> provider, Provider<ILoginInteractor> provider2, Provider<SystemInfoLoader> provider3, Provider<RxSchedulersAbs> provider4, Provider<IHelpPrefs> provider5, Provider<ErrorMessageResolver> provider6, Provider<IConfigProvider> provider7) {
        return new HelpModule_ProvideHelpPresenter$feature_help_userReleaseFactory(helpModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }
}
