/*
 * Builds a TermsPresenter on demand. get() pulls a schedulers object, an offer interactor and an
 * error message resolver from the three providers and hands them, through the static
 * provideAgreementPresenter, to TermsModule.createTermsPresenter. A null result from the module
 * becomes a NullPointerException instead of being returned.
 */
package ru.rt.video.app.di.terms;

import com.tordaria.zabava.interactors.offer.OfferInteractor;
import com.tordaria.zabava.utils.ErrorMessageResolver;
import com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class TermsModule_ProvideAgreementPresenterFactory implements Factory<TermsPresenter> {
    private Provider<RxSchedulersAbs> schedulersProvider;
    private Provider<OfferInteractor> offerInteractorProvider;
    private Provider<ErrorMessageResolver> errorMessageResolverProvider;

    /**
     * Stores the providers only. The three dependencies are requested from them on every get()
     * call, not here.
     */
    public TermsModule_ProvideAgreementPresenterFactory(Provider<RxSchedulersAbs> schedulersProvider, Provider<OfferInteractor> offerInteractorProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider) {
        this.schedulersProvider = schedulersProvider;
        this.offerInteractorProvider = offerInteractorProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
    }

    /**
     * Static, so a caller that already holds the three objects can get a presenter without a
     * factory instance. Throws NullPointerException with the given message if the module returns
     * null.
     */
    public static TermsPresenter provideAgreementPresenter(RxSchedulersAbs schedulers, OfferInteractor offerInteractor, ErrorMessageResolver errorMessageResolver) {
        return Preconditions.checkNotNull(TermsModule.createTermsPresenter(schedulers, offerInteractor, errorMessageResolver), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final TermsPresenter get() {
        return TermsModule_ProvideAgreementPresenterFactory.provideAgreementPresenter(schedulersProvider.get(), offerInteractorProvider.get(), errorMessageResolverProvider.get());
    }
}
