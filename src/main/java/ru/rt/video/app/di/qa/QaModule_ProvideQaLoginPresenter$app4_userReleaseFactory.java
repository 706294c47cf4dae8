/*
 * Builds a QaLoginPresenter for dependency injection by pulling one value from each of five
 * providers and handing them to QaModule.INSTANCE.provideQaLoginPresenter. Callers obtain the
 * factory only through create, which stores the module and providers without checking them. Each
 * later get() resolves the login interactor, menu manager, error message resolver, core
 * preferences and Rx schedulers in that order, then rejects a null result. The factory holds no
 * presenter itself, so every get() calls the module method again.
 */
package ru.rt.video.app.di.qa;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

/**
 * Implements Dagger's Factory, which is a Provider, so the graph can call get() wherever a
 * QaLoginPresenter is needed.
 */
public final class QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory implements Factory<QaLoginPresenter> {
    private final QaModule module;
    private final Provider<ILoginInteractor> loginInteractorProvider;
    private final Provider<MenuManager> menuManagerProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<CorePreferences> corePreferencesProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;

    /**
     * Private so that create is the only entry point. No argument is null-checked here, so a null
     * provider shows up as a NullPointerException only when get() dereferences it.
     */
    private QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory(QaModule module,
                                                                     Provider<ILoginInteractor> loginInteractorProvider,
                                                                     Provider<MenuManager> menuManagerProvider,
                                                                     Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                                     Provider<CorePreferences> corePreferencesProvider,
                                                                     Provider<RxSchedulersAbs> rxSchedulersProvider) {
        this.module = module;
        this.loginInteractorProvider = loginInteractorProvider;
        this.menuManagerProvider = menuManagerProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.corePreferencesProvider = corePreferencesProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public QaLoginPresenter get() {
        // Java evaluates the five provider calls left to right before the module method runs. If
        // the module returns null, checkNotNull throws a NullPointerException carrying the message
        // below instead of letting null reach the caller.
        return Preconditions.checkNotNull(QaModule.INSTANCE.provideQaLoginPresenter(loginInteractorProvider.get(), menuManagerProvider.get(), errorMessageResolverProvider.get(), corePreferencesProvider.get(), rxSchedulersProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Create provide qa login presenter$ app 4 _ user release factory.
     *
     * @param module                       the module
     * @param loginInteractorProvider      the login interactor provider
     * @param menuManagerProvider          the menu manager provider
     * @param errorMessageResolverProvider the error message resolver provider
     * @param corePreferencesProvider      the core preferences provider
     * @param rxSchedulersProvider         the rx schedulers provider
     * @return the factory
     */
    public static QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory create(QaModule module,
                                                   Provider<ILoginInteractor> loginInteractorProvider,
                                                   Provider<MenuManager> menuManagerProvider,
                                                   Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                   Provider<CorePreferences> corePreferencesProvider,
                                                   Provider<RxSchedulersAbs> rxSchedulersProvider) {
        // Wraps the given module and providers without calling any of them, so building the
        // factory does no work until get().
        return new QaModule_ProvideQaLoginPresenter$app4_userReleaseFactory(module, loginInteractorProvider, menuManagerProvider, errorMessageResolverProvider, corePreferencesProvider, rxSchedulersProvider);
    }

}
