/*
 * Dagger Factory for PaymentMethodInfoPresenter. It calls BankCardModule's
 * providePaymentMethodInfoPresenter with a payments interactor, a resource resolver and an Rx
 * schedulers holder, each taken from its own provider on every get.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class BankCardModule_ProvidePaymentMethodInfoPresenter$feature_payments_userReleaseFactory implements Factory<PaymentMethodInfoPresenter> {
    private final BankCardModule module;
    /**
     * Here the interactor comes first, unlike the delete-card factory, matching this module
     * method's own parameter order.
     */
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<RxSchedulersAbs> schedulersProvider;

    /**
     * Stores provider, provider2 and provider3 as interactor, resolver and schedulers
     * respectively.
     */
    private BankCardModule_ProvidePaymentMethodInfoPresenter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider, Provider<IResourceResolver> provider2, Provider<RxSchedulersAbs> provider3) {
        this.module = bankCardModule;
        this.paymentsInteractorProvider = provider;
        this.resourceResolverProvider = provider2;
        this.schedulersProvider = provider3;
    }

    /**
     * The module is invoked once per get; a null result is turned into a NullPointerException
     * carrying the shown message rather than returned.
     */
    @Override
    public final PaymentMethodInfoPresenter get() {
        return (PaymentMethodInfoPresenter) Preconditions.checkNotNull(this.module.providePaymentMethodInfoPresenter(this.paymentsInteractorProvider.get(), this.resourceResolverProvider.get(), this.schedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Public creation path, since the constructor is private.
     */
    public static BankCardModule_ProvidePaymentMethodInfoPresenter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider, Provider<IResourceResolver> provider2, Provider<RxSchedulersAbs> provider3) {
        return new BankCardModule_ProvidePaymentMethodInfoPresenter$feature_payments_userReleaseFactory(bankCardModule, provider, provider2, provider3);
    }
}
