/*
 * Produces a LoginPresenter for dependency injection. create stores the module and fourteen
 * providers, and get reads each provider once, in a fixed order, then passes the values to the
 * static LoginModule.provideLoginPresenter. The factory itself caches nothing. In
 * DaggerLoginComponent it is wrapped in a DoubleCheck provider, which is what makes the presenter
 * a single instance per component. A null presenter from the module method is rejected before it
 * reaches the caller.
 */
package ru.rt.video.app.feature.login.di;

import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.download.OfflineAssetAvailabilityChecker;
import com.tordaria.zabava.v4.ui.menu.MenuManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.analytic.AnalyticManager;
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep1Presenter;
import ru.rt.video.app.feature.login.loginstep.presenter.LoginStep2Presenter;
import ru.rt.video.app.feature.login.presenter.LoginPresenter;
import ru.rt.video.app.navigation.api.IAuthorizationManager;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class LoginModule_ProvideLoginPresenter$feature_login_userReleaseFactory
implements Factory<LoginPresenter> {
    private final LoginModule module;
    /**
     * The fourteen provider types are all distinct, so passing them to the constructor in the
     * wrong order fails to compile instead of silently miswiring.
     */
    private final Provider<ILoginInteractor> loginInteractorProvider;
    private final Provider<CorePreferences> corePreferencesProvider;
    private final Provider<IProfileSettingsInteractor> profileSettingsInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<IAuthorizationManager> authorizationManagerProvider;
    private final Provider<MenuManager> menuManagerProvider;
    private final Provider<IRouter> routerProvider;
    private final Provider<IPinCodeHelper> pinCodeHelperProvider;
    /**
     * These two are passed straight into the presenter. With the scoped providers from
     * DaggerLoginComponent, LoginPresenter gets the same step presenter instances the component
     * holds.
     */
    private final Provider<LoginStep1Presenter> step1PresenterProvider;
    private final Provider<LoginStep2Presenter> step2PresenterProvider;
    private final Provider<SmartLockManager> smartLockManagerProvider;
    private final Provider<OfflineAssetAvailabilityChecker> offlineAssetAvailabilityCheckerProvider;
    private final Provider<AnalyticManager> analyticManagerProvider;

    /**
     * Only stores references. No provider is called until get, so building the factory never
     * triggers a dependency lookup.
     */
    private LoginModule_ProvideLoginPresenter$feature_login_userReleaseFactory(LoginModule loginModule, Provider<ILoginInteractor> provider, Provider<CorePreferences> provider2, Provider<IProfileSettingsInteractor> provider3, Provider<RxSchedulersAbs> provider4, Provider<ErrorMessageResolver> provider5, Provider<IAuthorizationManager> provider6, Provider<MenuManager> provider7, Provider<IRouter> provider8, Provider<IPinCodeHelper> provider9, Provider<LoginStep1Presenter> provider10, Provider<LoginStep2Presenter> provider11, Provider<SmartLockManager> provider12, Provider<OfflineAssetAvailabilityChecker> provider13, Provider<AnalyticManager> provider14) {
        this.module = loginModule;
        this.loginInteractorProvider = provider;
        this.corePreferencesProvider = provider2;
        this.profileSettingsInteractorProvider = provider3;
        this.rxSchedulersProvider = provider4;
        this.errorMessageResolverProvider = provider5;
        this.authorizationManagerProvider = provider6;
        this.menuManagerProvider = provider7;
        this.routerProvider = provider8;
        this.pinCodeHelperProvider = provider9;
        this.step1PresenterProvider = provider10;
        this.step2PresenterProvider = provider11;
        this.smartLockManagerProvider = provider12;
        this.offlineAssetAvailabilityCheckerProvider = provider13;
        this.analyticManagerProvider = provider14;
    }

    @Override
    public LoginPresenter get() {
        // Providers are called left to right in argument order, as Java evaluates arguments. If
        // one throws, for example on a null from a LoginDependency getter, the later providers are
        // never called and no presenter is built. A null from provideLoginPresenter itself throws
        // a NullPointerException with this message.
        return Preconditions.checkNotNull(LoginModule.provideLoginPresenter(this.loginInteractorProvider.get(), this.corePreferencesProvider.get(), this.profileSettingsInteractorProvider.get(), this.rxSchedulersProvider.get(), this.errorMessageResolverProvider.get(), this.authorizationManagerProvider.get(), this.menuManagerProvider.get(), this.routerProvider.get(), this.pinCodeHelperProvider.get(), this.step1PresenterProvider.get(), this.step2PresenterProvider.get(), this.smartLockManagerProvider.get(), this.offlineAssetAvailabilityCheckerProvider.get(), this.analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     * DaggerLoginComponent.initialize calls it once per component.
     */
    public static LoginModule_ProvideLoginPresenter$feature_login_userReleaseFactory create(LoginModule loginModule, Provider<ILoginInteractor> provider, Provider<CorePreferences> provider2, Provider<IProfileSettingsInteractor> provider3, Provider<RxSchedulersAbs> provider4, Provider<ErrorMessageResolver> provider5, Provider<IAuthorizationManager> provider6, Provider<MenuManager> provider7, Provider<IRouter> provider8, Provider<IPinCodeHelper> provider9, Provider<LoginStep1Presenter> provider10, Provider<LoginStep2Presenter> provider11, Provider<SmartLockManager> provider12, Provider<OfflineAssetAvailabilityChecker> provider13, Provider<AnalyticManager> provider14) {
        return new LoginModule_ProvideLoginPresenter$feature_login_userReleaseFactory(loginModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }
}
