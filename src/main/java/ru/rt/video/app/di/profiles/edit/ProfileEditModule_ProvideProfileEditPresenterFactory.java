/*
 * Creates the ProfileEditPresenter for injection. Besides the profile and age-limits interactors,
 * the schedulers and the error-message resolver, it also needs an IRouter. get() resolves all five
 * in the order the static ProfileEditModule.createProfileEditPresenter expects, calls that method,
 * and rejects a null result with a NullPointerException. create() records the providers only, so
 * no dependency is touched until the first get().
 */
package ru.rt.video.app.di.profiles.edit;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ProfileEditModule_ProvideProfileEditPresenterFactory implements Factory<ProfileEditPresenter> {
    /**
     * Fields are listed by name. The constructor and create() take profile, schedulers, age
     * limits, resolver and router in that order.
     */
    private final Provider<IAgeLimitsInteractor> ageLimitsInteractor;
    private final Provider<ErrorMessageResolver> errorMessageResolver;
    private final ProfileEditModule module;
    private final Provider<IProfileInteractor> profileInteractor;
    private final Provider<RxSchedulersAbs> rxSchedulers;
    private final Provider<IRouter> router;

    private ProfileEditModule_ProvideProfileEditPresenterFactory(ProfileEditModule module, Provider<IProfileInteractor> profileInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<IAgeLimitsInteractor> ageLimitsInteractor, Provider<ErrorMessageResolver> errorMessageResolver, Provider<IRouter> router) {
        this.module = module;
        this.profileInteractor = profileInteractor;
        this.rxSchedulers = rxSchedulers;
        this.ageLimitsInteractor = ageLimitsInteractor;
        this.errorMessageResolver = errorMessageResolver;
        this.router = router;
    }

    @Override // javax.inject.Provider
    public final ProfileEditPresenter get() {
        // Each get() asks all five providers again and builds a fresh presenter through the module
        // method; no value is kept between calls.
        IProfileInteractor profile = this.profileInteractor.get();
        RxSchedulersAbs schedulers = this.rxSchedulers.get();
        IAgeLimitsInteractor ageLimits = this.ageLimitsInteractor.get();
        ErrorMessageResolver resolver = this.errorMessageResolver.get();
        // The router is resolved last, matching its position as the final argument of
        // createProfileEditPresenter.
        IRouter iRouter = this.router.get();
        ProfileEditPresenter presenter = ProfileEditModule.createProfileEditPresenter(profile, schedulers, ageLimits, resolver, iRouter);
        // A null presenter is turned into a NullPointerException here, so the failure shows up at
        // lookup.
        if (presenter != null) {
            return presenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is the sole way to build the factory because the constructor is private; it does not
     * call or check any provider.
     */
    public static ProfileEditModule_ProvideProfileEditPresenterFactory create(ProfileEditModule module, Provider<IProfileInteractor> profileInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<IAgeLimitsInteractor> ageLimitsInteractor, Provider<ErrorMessageResolver> errorMessageResolver, Provider<IRouter> router) {
        return new ProfileEditModule_ProvideProfileEditPresenterFactory(module, profileInteractor, rxSchedulers, ageLimitsInteractor, errorMessageResolver, router);
    }
}
