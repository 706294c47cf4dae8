/*
 * Supplies MenuPresenter objects by gathering thirteen collaborators, from the menu delegate
 * through to core preferences, and handing them to MainModule.provideMenuPresenter. create()
 * captures the providers in final fields, and get() is the only place any of them is asked for a
 * value. No presenter is kept between calls, so each get() queries all thirteen providers and runs
 * the module method again.
 */
package ru.rt.video.app.di.main;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.menu.MenuManager;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;
import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MainModule_ProvideMenuPresenterFactory implements Factory<MenuPresenter> {

    private final MainModule module;

    /**
     * The provider fields follow the module method's parameter order, so the argument list in
     * get() reads as a straight walk down this list.
     */
    private final Provider<MenuDelegate> menuDelegateProvider;

    private final Provider<IMenuLoadInteractor> menuLoadInteractorProvider;

    private final Provider<IProfileInteractor> profileInteractorProvider;

    private final Provider<IOfflineInteractor> offlineInteractorProvider;

    private final Provider<SmartLockManager> smartLockManagerProvider;

    private final Provider<MenuManager> menuManagerProvider;

    private final Provider<RxSchedulersAbs> rxSchedulersProvider;

    private final Provider<ILoginInteractor> loginInteractorProvider;

    private final Provider<IResourceResolver> resourceResolverProvider;

    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private final Provider<IRouter> routerProvider;

    private final Provider<IPinCodeHelper> pinCodeHelperProvider;

    private final Provider<CorePreferences> corePreferencesProvider;

    /**
     * Private, so create() is the single entry point. Arguments land in fields without null
     * checks, so a missing provider surfaces only later as a NullPointerException inside get().
     */
    private MainModule_ProvideMenuPresenterFactory(MainModule module, Provider<MenuDelegate> menuDelegateProvider,
                                                   Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
                                                   Provider<IProfileInteractor> profileInteractorProvider,
                                                   Provider<IOfflineInteractor> offlineInteractorProvider, Provider<SmartLockManager> smartLockManagerProvider,
                                                   Provider<MenuManager> menuManagerProvider, Provider<RxSchedulersAbs> rxSchedulersProvider,
                                                   Provider<ILoginInteractor> loginInteractorProvider, Provider<IResourceResolver> resourceResolverProvider,
                                                   Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<IRouter> routerProvider,
                                                   Provider<IPinCodeHelper> pinCodeHelperProvider, Provider<CorePreferences> corePreferencesProvider) {
        this.module = module;
        this.menuDelegateProvider = menuDelegateProvider;
        this.menuLoadInteractorProvider = menuLoadInteractorProvider;
        this.profileInteractorProvider = profileInteractorProvider;
        this.offlineInteractorProvider = offlineInteractorProvider;
        this.smartLockManagerProvider = smartLockManagerProvider;
        this.menuManagerProvider = menuManagerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.resourceResolverProvider = resourceResolverProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.routerProvider = routerProvider;
        this.pinCodeHelperProvider = pinCodeHelperProvider;
        this.corePreferencesProvider = corePreferencesProvider;
    }

    /**
     * Forwards its fourteen arguments unchanged. The module comes first, and the thirteen
     * providers follow in the same order as the fields and the module method's parameters.
     */
    public static MainModule_ProvideMenuPresenterFactory create(
            MainModule module, Provider<MenuDelegate> menuDelegateProvider,
            Provider<IMenuLoadInteractor> menuLoadInteractorProvider,
            Provider<IProfileInteractor> profileInteractorProvider, Provider<IOfflineInteractor> offlineInteractorProvider,
            Provider<SmartLockManager> smartLockManagerProvider, Provider<MenuManager> menuManagerProvider,
            Provider<RxSchedulersAbs> rxSchedulersProvider, Provider<ILoginInteractor> loginInteractorProvider,
            Provider<IResourceResolver> resourceResolverProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider,
            Provider<IRouter> routerProvider, Provider<IPinCodeHelper> pinCodeHelperProvider,
            Provider<CorePreferences> corePreferencesProvider) {
        return new MainModule_ProvideMenuPresenterFactory(module,menuDelegateProvider,
                menuLoadInteractorProvider, profileInteractorProvider, offlineInteractorProvider, smartLockManagerProvider,
                menuManagerProvider, rxSchedulersProvider, loginInteractorProvider, resourceResolverProvider,
                errorMessageResolverProvider, routerProvider, pinCodeHelperProvider, corePreferencesProvider);
    }

    /**
     * Holds no state beyond the final fields and takes no lock, so concurrent calls each run the
     * module method independently.
     */
    @Override
    public final MenuPresenter get() {
        // Arguments are evaluated left to right, so menuDelegateProvider is asked first and
        // corePreferencesProvider last. If any provider throws, no presenter is built. For
        // example, an exception from smartLockManagerProvider, the fifth, means
        // menuManagerProvider through corePreferencesProvider are never queried. A null from the
        // module method throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(MainModule.provideMenuPresenter(menuDelegateProvider.get(), menuLoadInteractorProvider.get(),
                profileInteractorProvider.get(), offlineInteractorProvider.get(), smartLockManagerProvider.get(),
                menuManagerProvider.get(), rxSchedulersProvider.get(), loginInteractorProvider.get(),
                resourceResolverProvider.get(), errorMessageResolverProvider.get(), routerProvider.get(), pinCodeHelperProvider.get(),
                corePreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
