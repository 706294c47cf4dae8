/*
 * Supplies an ActivatePromoCodePresenter to the dependency graph on demand. create stores the
 * module and four Providers, and each get() takes one instance from each Provider and passes them
 * in order to the static ChangeSettingModule.provideActivatePromoCodePresenter. The result is
 * returned only after a non-null check. Nothing is resolved at construction, so every dependency
 * lookup happens inside get().
 */
package ru.rt.video.app.di.settings.change;

import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class ChangeSettingModule_ProvideActivatePromoCodePresenterFactory
        implements Factory<ActivatePromoCodePresenter> {
    private final ChangeSettingModule module;
    /**
     * Each Provider is read once per get() and nothing is cached here, so whether two presenters
     * share an interactor depends on how that binding is scoped.
     */
    private final Provider<IProfileSettingsInteractor> profileSettingsInteractor;
    private final Provider<RxSchedulersAbs> rxSchedulers;
    private final Provider<ErrorMessageResolver> errorMessageResolver;
    private final Provider<IResponseNotificationManager> responseNotificationManager;

    /**
     * Private, so instances come only from create, which takes the same five arguments in the same
     * order.
     */
    private ChangeSettingModule_ProvideActivatePromoCodePresenterFactory(ChangeSettingModule module,
            Provider<IProfileSettingsInteractor> profileSettingsInteractor,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IResponseNotificationManager> responseNotificationManager) {
        this.module = module;
        this.profileSettingsInteractor = profileSettingsInteractor;
        this.rxSchedulers = rxSchedulers;
        this.errorMessageResolver = errorMessageResolver;
        this.responseNotificationManager = responseNotificationManager;
    }

    /**
     * None of the Providers is checked here; a null one is accepted and only fails with a
     * NullPointerException when get() calls it.
     */
    public static ChangeSettingModule_ProvideActivatePromoCodePresenterFactory create(ChangeSettingModule module,
            Provider<IProfileSettingsInteractor> profileSettingsInteractor,
            Provider<RxSchedulersAbs> rxSchedulers,
            Provider<ErrorMessageResolver> errorMessageResolver,
            Provider<IResponseNotificationManager> responseNotificationManager) {
        return new ChangeSettingModule_ProvideActivatePromoCodePresenterFactory(
                module, profileSettingsInteractor, rxSchedulers, errorMessageResolver, responseNotificationManager);
    }

    /**
     * Java evaluates arguments left to right, so the interactor is resolved first and the
     * notification manager last. A null from the module method makes checkNotNull throw a
     * NullPointerException with the quoted message instead of passing null into the graph.
     */
    @Override
    public ActivatePromoCodePresenter get() {
        return Preconditions.checkNotNull(
                ChangeSettingModule.provideActivatePromoCodePresenter(
                        profileSettingsInteractor.get(), rxSchedulers.get(),
                        errorMessageResolver.get(), responseNotificationManager.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
