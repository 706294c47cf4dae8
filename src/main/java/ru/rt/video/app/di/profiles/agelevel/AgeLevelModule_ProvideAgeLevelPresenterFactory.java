/*
 * Builds the AgeLevelPresenter for injection. The factory keeps one Provider per collaborator.
 * get() pulls the age-limits interactor, the schedulers, the profile interactor and the
 * error-message resolver in that order, then hands them to the static
 * AgeLevelModule.createAgeLevelPresenter. A null result is rejected with a NullPointerException.
 * create() is the only entry point because the constructor is private, and it only records the
 * providers.
 */
package ru.rt.video.app.di.profiles.agelevel;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.profile.api.interactors.IProfileInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class AgeLevelModule_ProvideAgeLevelPresenterFactory implements Factory<AgeLevelPresenter> {
    private final AgeLevelModule module;
    private final Provider<IAgeLimitsInteractor> ageLimitsInteractor;
    private final Provider<ErrorMessageResolver> errorMessageResolver;
    private final Provider<IProfileInteractor> profileInteractor;
    private final Provider<RxSchedulersAbs> rxSchedulers;

    private AgeLevelModule_ProvideAgeLevelPresenterFactory(AgeLevelModule module, Provider<IAgeLimitsInteractor> ageLimitsInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<IProfileInteractor> profileInteractor, Provider<ErrorMessageResolver> errorMessageResolver) {
        this.module = module;
        this.ageLimitsInteractor = ageLimitsInteractor;
        this.rxSchedulers = rxSchedulers;
        this.profileInteractor = profileInteractor;
        this.errorMessageResolver = errorMessageResolver;
    }

    @Override // javax.inject.Provider
    public final AgeLevelPresenter get() {
        // Every get() resolves all four providers again and calls the module method again; whether
        // the collaborators are shared instances depends on the providers passed to create(), not
        // on this class.
        IAgeLimitsInteractor ageLimits = this.ageLimitsInteractor.get();
        RxSchedulersAbs schedulers = this.rxSchedulers.get();
        IProfileInteractor profile = this.profileInteractor.get();
        ErrorMessageResolver resolver = this.errorMessageResolver.get();
        AgeLevelPresenter presenter = AgeLevelModule.createAgeLevelPresenter(ageLimits, schedulers, profile, resolver);
        // The null check keeps a null presenter out of the graph and names the broken contract in
        // the exception message.
        if (presenter != null) {
            return presenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * None of the providers is called here, so a dependency that is not yet ready when the factory
     * is built does no harm until get().
     */
    public static AgeLevelModule_ProvideAgeLevelPresenterFactory create(AgeLevelModule module, Provider<IAgeLimitsInteractor> ageLimitsInteractor, Provider<RxSchedulersAbs> rxSchedulers, Provider<IProfileInteractor> profileInteractor, Provider<ErrorMessageResolver> errorMessageResolver) {
        return new AgeLevelModule_ProvideAgeLevelPresenterFactory(module, ageLimitsInteractor, rxSchedulers, profileInteractor, errorMessageResolver);
    }
}
