/*
 * Assembles a ChangeSettingDependencies bundle from eight separate bindings, so a provider such as
 * the ChangeSettingPresenterFactory one can take a single argument instead of eight. create stores
 * the module and the eight Providers. get() resolves all eight at once and passes them in a fixed
 * order to the static ChangeSettingModule.provideChangeSettingsDependencies, then rejects a null
 * result. Because everything is resolved eagerly, a failure in any one binding surfaces when the
 * bundle is requested, not when one piece of it is used later.
 */
package ru.rt.video.app.di.settings.change;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ChangeSettingModule_ProvideChangeSettingsDependenciesFactory
        implements Factory<ChangeSettingDependencies> {
    private final ChangeSettingModule module;
    /**
     * Each of these eight Providers is read once per get() call and none is cached here, so any
     * reuse of instances comes from how each binding is scoped.
     */
    private final Provider<IProfileSettingsInteractor> profileSettingsInteractor;
    private final Provider<IPinInteractor> pinInteractor;
    private final Provider<ILoginInteractor> loginInteractor;
    private final Provider<RxSchedulersAbs> rxSchedulers;
    private final Provider<ErrorMessageResolver> errorMessageResolver;
    private final Provider<IResourceResolver> resourceResolver;
    private final Provider<IRouter> router;
    private final Provider<IResponseNotificationManager> responseNotificationManager;

    /**
     * Private; the only way in is create, which forwards its nine arguments unchanged.
     */
    private ChangeSettingModule_ProvideChangeSettingsDependenciesFactory(
            ChangeSettingModule module,
            Provider<IProfileSettingsInteractor> profileSettingsInteractor,
            Provider<IPinInteractor> pinInteractor,
            Provider<ILoginInteractor> loginInteractor,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IResourceResolver> resourceResolver,
            Provider<IRouter> router,
            Provider<IResponseNotificationManager> responseNotificationManager) {
        this.module = module;
        this.profileSettingsInteractor = profileSettingsInteractor;
        this.pinInteractor = pinInteractor;
        this.loginInteractor = loginInteractor;
        this.rxSchedulers = rxSchedulers;
        this.errorMessageResolver = errorMessageResolver;
        this.resourceResolver = resourceResolver;
        this.router = router;
        this.responseNotificationManager = responseNotificationManager;
    }

    /**
     * The nine arguments go straight through in the same order, so a caller must list the
     * Providers exactly as the constructor declares them, from the profile settings interactor
     * down to the notification manager.
     */
    public static ChangeSettingModule_ProvideChangeSettingsDependenciesFactory create(ChangeSettingModule module,
            Provider<IProfileSettingsInteractor> profileSettingsInteractor,
            Provider<IPinInteractor> pinInteractor,
            Provider<ILoginInteractor> loginInteractor,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IResourceResolver> resourceResolver,
            Provider<IRouter> router,
            Provider<IResponseNotificationManager> responseNotificationManager) {
        return new ChangeSettingModule_ProvideChangeSettingsDependenciesFactory(module,
                profileSettingsInteractor, pinInteractor, loginInteractor, rxSchedulers, errorMessageResolver,
                resourceResolver, router, responseNotificationManager);
    }

    /**
     * The eight Providers are queried left to right in the argument list, and an exception from
     * any of them aborts the call before the module method runs. A null bundle from the module
     * method throws a NullPointerException with the quoted message rather than reaching
     * ChangeSettingPresenterFactory.
     */
    @Override
    public ChangeSettingDependencies get() {
        return Preconditions.checkNotNull(
                ChangeSettingModule.provideChangeSettingsDependencies(
                        profileSettingsInteractor.get(),
                        pinInteractor.get(),
                        loginInteractor.get(),
                        rxSchedulers.get(),
                        errorMessageResolver.get(),
                        resourceResolver.get(),
                        router.get(),
                        responseNotificationManager.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
