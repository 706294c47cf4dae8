/*
 * Builds a SettingsPresenter from twelve bindings covering profile, menu, login, preferences,
 * smart lock, offline and routing services. Unlike the other factories here, it has a public
 * constructor and non-final fields, and its static create takes resolved instances and returns a
 * presenter rather than a factory. get() resolves the twelve Providers and delegates to create.
 * create calls SettingsModule.provideSettingsPresenter and rejects a null result, so both paths
 * share the same null check.
 */
package ru.rt.video.app.di.settings.general;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
    /**
     * These fields are assigned only in the constructor and nothing else in this class writes
     * them, so each keeps the Provider it was given at construction.
     */
    private Provider<IProfileInteractor> profileInteractor;

    private Provider<IProfileSettingsInteractor> profileSettingsInteractor;

    private Provider<IMenuLoadInteractor> menuLoadInteractor;

    private Provider<ILoginInteractor> loginInteractor;

    private Provider<RxSchedulersAbs> rxSchedulers;

    private Provider<IResourceResolver> resourceResolver;

    private Provider<ErrorMessageResolver> errorMessageResolver;

    private Provider<MobilePreferencesManager> mobilePreferencesManager;

    private Provider<MenuManager> menuManager;

    private Provider<SmartLockManager> smartLockManager;

    private Provider<IOfflineInteractor> offlineInteractor;

    private Provider<IRouter> router;

    /**
     * No checks happen here; a null Provider is accepted and fails with a NullPointerException
     * only when get() calls it.
     */
    public SettingsModule_ProvideSettingsPresenterFactory(
            Provider<IProfileInteractor> profileInteractor,
            Provider<IProfileSettingsInteractor> profileSettingsInteractor,
            Provider<IMenuLoadInteractor> menuLoadInteractor,
            Provider<ILoginInteractor> loginInteractor,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<IResourceResolver> resourceResolver,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<MobilePreferencesManager> mobilePreferencesManager,
            Provider<MenuManager> menuManager,
            Provider<SmartLockManager> smartLockManager,
            Provider<IOfflineInteractor> offlineInteractor,
            Provider<IRouter> router) {
        this.profileInteractor = profileInteractor;
        this.profileSettingsInteractor = profileSettingsInteractor;
        this.menuLoadInteractor = menuLoadInteractor;
        this.loginInteractor = loginInteractor;
        this.rxSchedulers = rxSchedulers;
        this.resourceResolver = resourceResolver;
        this.errorMessageResolver = errorMessageResolver;
        this.mobilePreferencesManager = mobilePreferencesManager;
        this.menuManager = menuManager;
        this.smartLockManager = smartLockManager;
        this.offlineInteractor = offlineInteractor;
        this.router = router;
    }

    /**
     * Parameters named after their interface types, such as IProfileInteractor, refer to the
     * argument values wherever they appear in an expression in this method, not to the types.
     * Callers that already hold the twelve instances can build a presenter without any Provider.
     * The argument order must match SettingsModule.provideSettingsPresenter, from the profile
     * interactor through to the router.
     */
    public static SettingsPresenter create(IProfileInteractor IProfileInteractor,
            IProfileSettingsInteractor IProfileSettingsInteractor,
            IMenuLoadInteractor IMenuLoadInteractor,
            ILoginInteractor iLoginInteractor,
            RxSchedulersAbs rxSchedulers,
            IResourceResolver iResourceResolver,
            ErrorMessageResolver errorMessageResolver,
            MobilePreferencesManager mobilePreferencesManager,
            MenuManager menuManager,
            SmartLockManager smartLockManager,
            IOfflineInteractor offlineInteractor,
            IRouter router) {
        // A null from the module method becomes a NullPointerException with the quoted message
        // rather than a null presenter.
        return Preconditions.checkNotNull(
                SettingsModule.provideSettingsPresenter(
                        IProfileInteractor,
                        IProfileSettingsInteractor,
                        IMenuLoadInteractor,
                        iLoginInteractor,
                        rxSchedulers,
                        iResourceResolver,
                        errorMessageResolver,
                        mobilePreferencesManager,
                        menuManager,
                        smartLockManager,
                        offlineInteractor,
                        router),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call resolves all twelve Providers, left to right, before create runs, so a single
     * failing binding stops the presenter from being built at all.
     */
    @Override
    public SettingsPresenter get() {
        return create(profileInteractor.get(), profileSettingsInteractor.get(), menuLoadInteractor.get(),
                loginInteractor.get(), rxSchedulers.get(), resourceResolver.get(), errorMessageResolver.get(),
                mobilePreferencesManager.get(), menuManager.get(), smartLockManager.get(), offlineInteractor.get(),
                router.get());
    }
}
