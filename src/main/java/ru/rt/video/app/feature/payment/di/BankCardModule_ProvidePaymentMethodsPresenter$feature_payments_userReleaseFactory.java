/*
 * Dagger Factory that hands out a PaymentMethodsPresenter by passing an IPaymentsInteractor from
 * its provider to BankCardModule's providePaymentMethodsPresenter.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;

public final class BankCardModule_ProvidePaymentMethodsPresenter$feature_payments_userReleaseFactory implements Factory<PaymentMethodsPresenter> {
    private final BankCardModule module;
    /**
     * Read on every get, never cached in this class.
     */
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;

    private BankCardModule_ProvidePaymentMethodsPresenter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider) {
        this.module = bankCardModule;
        this.paymentsInteractorProvider = provider;
    }

    /**
     * Each call asks the module again, so any reuse of a presenter is up to the module or to how
     * the interactor is bound. A null result throws a NullPointerException with the shown message.
     */
    @Override
    public final PaymentMethodsPresenter get() {
        return (PaymentMethodsPresenter) Preconditions.checkNotNull(this.module.providePaymentMethodsPresenter(this.paymentsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only public way to construct this factory.
     */
    public static BankCardModule_ProvidePaymentMethodsPresenter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider) {
        return new BankCardModule_ProvidePaymentMethodsPresenter$feature_payments_userReleaseFactory(bankCardModule, provider);
    }
}
