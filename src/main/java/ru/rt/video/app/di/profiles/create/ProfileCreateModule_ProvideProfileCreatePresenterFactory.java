/*
 * Creates the ProfileCreatePresenter on demand. get() resolves the profile interactor, schedulers,
 * error-message resolver and age-limits interactor, in the order the static
 * ProfileCreateModule.createProfileCreatePresenter takes them, and calls that method. A null
 * result becomes a NullPointerException. Instances come only from create(), which stores the
 * providers without calling them. Every get() repeats the whole lookup and construction.
 */
package ru.rt.video.app.di.profiles.create;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ProfileCreateModule_ProvideProfileCreatePresenterFactory implements Factory<ProfileCreatePresenter> {
    /**
     * Fields are sorted by name. The order that matters is the one used by the constructor and
     * create(): profile, schedulers, resolver, age limits.
     */
    private final Provider<IAgeLimitsInteractor> ageLimitsInteractor;
    private final Provider<ErrorMessageResolver> errorMessageResolver;
    private final ProfileCreateModule module;
    private final Provider<IProfileInteractor> profileInteractor;
    private final Provider<RxSchedulersAbs> rxSchedulers;

    private ProfileCreateModule_ProvideProfileCreatePresenterFactory(ProfileCreateModule module, Provider<IProfileInteractor> profileInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<ErrorMessageResolver> errorMessageResolver, Provider<IAgeLimitsInteractor> ageLimitsInteractor) {
        this.module = module;
        this.profileInteractor = profileInteractor;
        this.rxSchedulers = rxSchedulers;
        this.errorMessageResolver = errorMessageResolver;
        this.ageLimitsInteractor = ageLimitsInteractor;
    }

    @Override // javax.inject.Provider
    public final ProfileCreatePresenter get() {
        // Providers are called in the module method's parameter order, so any work a provider does
        // on first use happens in this sequence: profile, schedulers, resolver, age limits.
        IProfileInteractor profile = this.profileInteractor.get();
        RxSchedulersAbs schedulers = this.rxSchedulers.get();
        ErrorMessageResolver resolver = this.errorMessageResolver.get();
        IAgeLimitsInteractor ageLimits = this.ageLimitsInteractor.get();
        ProfileCreatePresenter presenter = ProfileCreateModule.createProfileCreatePresenter(profile, schedulers, resolver, ageLimits);
        // If the module method returns null, the call fails here with a NullPointerException
        // instead of injecting null into the screen.
        if (presenter != null) {
            return presenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Callers must pass the providers in the order profile, schedulers, resolver, age limits. Each
     * type argument differs, so a swapped pair does not compile.
     */
    public static ProfileCreateModule_ProvideProfileCreatePresenterFactory create(ProfileCreateModule module, Provider<IProfileInteractor> profileInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<ErrorMessageResolver> errorMessageResolver, Provider<IAgeLimitsInteractor> ageLimitsInteractor) {
        return new ProfileCreateModule_ProvideProfileCreatePresenterFactory(module, profileInteractor, rxSchedulers, errorMessageResolver, ageLimitsInteractor);
    }
}
