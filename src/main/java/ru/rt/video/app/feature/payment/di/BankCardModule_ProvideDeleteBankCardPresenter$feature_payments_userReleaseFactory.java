/*
 * Dagger Factory that builds a DeleteBankCardPresenter through BankCardModule's
 * provideDeleteBankCardPresenter. It uses a resource resolver, an Rx schedulers holder and a
 * payments interactor, each taken from one of three stored providers.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class BankCardModule_ProvideDeleteBankCardPresenter$feature_payments_userReleaseFactory implements Factory<DeleteBankCardPresenter> {
    private final BankCardModule module;
    /**
     * The three provider fields map, in declaration order, onto the module method's three
     * parameters.
     */
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<RxSchedulersAbs> schedulersProvider;
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;

    /**
     * Private; create is the public way in, and it passes the providers through unchanged.
     */
    private BankCardModule_ProvideDeleteBankCardPresenter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<IResourceResolver> provider, Provider<RxSchedulersAbs> provider2, Provider<IPaymentsInteractor> provider3) {
        this.module = bankCardModule;
        this.resourceResolverProvider = provider;
        this.schedulersProvider = provider2;
        this.paymentsInteractorProvider = provider3;
    }

    /**
     * Providers are asked in the order resolver, schedulers, interactor; a null from the module
     * makes checkNotNull throw a NullPointerException with the shown message.
     */
    @Override
    public final DeleteBankCardPresenter get() {
        return (DeleteBankCardPresenter) Preconditions.checkNotNull(this.module.provideDeleteBankCardPresenter(this.resourceResolverProvider.get(), this.schedulersProvider.get(), this.paymentsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method mirroring the constructor's parameter order, so provider, provider2
     * and provider3 land in the resolver, schedulers and interactor fields.
     */
    public static BankCardModule_ProvideDeleteBankCardPresenter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<IResourceResolver> provider, Provider<RxSchedulersAbs> provider2, Provider<IPaymentsInteractor> provider3) {
        return new BankCardModule_ProvideDeleteBankCardPresenter$feature_payments_userReleaseFactory(bankCardModule, provider, provider2, provider3);
    }
}
