/*
 * Builds the profiles list presenter from eight collaborators: profiles, PIN entry, age limits,
 * schedulers, error messages, the PIN code helper, response notifications and routing. create
 * records the module and providers. Each get() resolves all eight providers left to right and
 * passes them to the static ProfilesModule.createProfilesPresenter. No instance is kept between
 * calls, and a null result throws NullPointerException with the quoted message.
 */
package ru.rt.video.app.di.profiles;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ProfilesModule_ProvideProfilesPresenterFactory implements Factory<ProfilesPresenter> {
    private final ProfilesModule module;
    private final Provider<IProfileInteractor> profileInteractorProvider;
    private final Provider<IPinInteractor> pinInteractorProvider;
    private final Provider<IAgeLimitsInteractor> ageLimitsInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<IPinCodeHelper> pinCodeHelperProvider;
    private final Provider<IResponseNotificationManager> responseNotificationManagerProvider;
    private final Provider<IRouter> routerProvider;

    /**
     * Parameters map by position: provider is the profile interactor, provider2 the PIN
     * interactor, provider3 age limits, provider4 schedulers, provider5 the error message
     * resolver, provider6 the PIN code helper, provider7 response notifications and provider8 the
     * router.
     */
    private ProfilesModule_ProvideProfilesPresenterFactory(ProfilesModule module, Provider<IProfileInteractor> provider, Provider<IPinInteractor> provider2, Provider<IAgeLimitsInteractor> provider3, Provider<RxSchedulersAbs> provider4, Provider<ErrorMessageResolver> provider5, Provider<IPinCodeHelper> provider6, Provider<IResponseNotificationManager> provider7, Provider<IRouter> provider8) {
        this.module = module;
        this.profileInteractorProvider = provider;
        this.pinInteractorProvider = provider2;
        this.ageLimitsInteractorProvider = provider3;
        this.rxSchedulersProvider = provider4;
        this.errorMessageResolverProvider = provider5;
        this.pinCodeHelperProvider = provider6;
        this.responseNotificationManagerProvider = provider7;
        this.routerProvider = provider8;
    }

    @Override
    public final ProfilesPresenter get() {
        // Argument order follows createProfilesPresenter's parameters. If any of the eight
        // provider lookups throws, the presenter is not created.
        return (ProfilesPresenter) Preconditions.checkNotNull(ProfilesModule.createProfilesPresenter(this.profileInteractorProvider.get(), this.pinInteractorProvider.get(), this.ageLimitsInteractorProvider.get(), this.rxSchedulersProvider.get(), this.errorMessageResolverProvider.get(), this.pinCodeHelperProvider.get(), this.responseNotificationManagerProvider.get(), this.routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only way to obtain this factory, since the constructor is private. For example, the
     * sixth argument, pinCodeHelper, lands in pinCodeHelperProvider and supplies the sixth
     * argument of createProfilesPresenter.
     */
    public static ProfilesModule_ProvideProfilesPresenterFactory create(ProfilesModule module, Provider<IProfileInteractor> profileInteractor, Provider<IPinInteractor> pinInteractor, Provider<IAgeLimitsInteractor> ageLimitsInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<ErrorMessageResolver> errorMessageResolver, Provider<IPinCodeHelper> pinCodeHelper, Provider<IResponseNotificationManager> responseNotificationManager, Provider<IRouter> router) {
        return new ProfilesModule_ProvideProfilesPresenterFactory(module, profileInteractor, pinInteractor, ageLimitsInteractor, rxSchedulers, errorMessageResolver, pinCodeHelper, responseNotificationManager, router);
    }
}
