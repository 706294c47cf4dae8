/*
 * Supplies a RefillSumPresenter for Dagger by passing four provider-backed dependencies to
 * BankCardModule.provideRefillSumPresenter. The create method captures the module and the
 * providers, and get then reads each provider and calls the module. A fresh presenter therefore
 * results on each get unless the caller wraps this factory, as the payments component does with
 * DoubleCheck.
 */
package ru.rt.video.app.feature.payment.di;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class BankCardModule_ProvideRefillSumPresenter$feature_payments_userReleaseFactory
        implements Factory<RefillSumPresenter> {
    private final BankCardModule module;
    private final Provider<IResourceResolver> resourceResolver;
    private final Provider<ErrorMessageResolver> errorMessageResolver;
    private final Provider<RxSchedulersAbs> rxSchedulers;
    private final Provider<IPaymentsInteractor> paymentsInteractor;

    private BankCardModule_ProvideRefillSumPresenter$feature_payments_userReleaseFactory(
            BankCardModule module, Provider<IResourceResolver> resourceResolver,
            Provider<ErrorMessageResolver> errorMessageResolver, Provider<RxSchedulersAbs> rxSchedulers,
            Provider<IPaymentsInteractor> paymentsInteractor) {
        this.module = module;
        this.resourceResolver = resourceResolver;
        this.errorMessageResolver = errorMessageResolver;
        this.rxSchedulers = rxSchedulers;
        this.paymentsInteractor = paymentsInteractor;
    }

    /**
     * The only way to build the factory, since the constructor is private. The providers are
     * stored, not read, so nothing is resolved until get runs.
     */
    public static BankCardModule_ProvideRefillSumPresenter$feature_payments_userReleaseFactory create(
            BankCardModule module, Provider<IResourceResolver> resourceResolver,
            Provider<ErrorMessageResolver> errorMessageResolver, Provider<RxSchedulersAbs> rxSchedulers,
            Provider<IPaymentsInteractor> paymentsInteractor) {
        return new BankCardModule_ProvideRefillSumPresenter$feature_payments_userReleaseFactory(
                module, resourceResolver, errorMessageResolver, rxSchedulers, paymentsInteractor);
    }

    @Override
    public final RefillSumPresenter get() {
        // Each get reads all four providers anew, in the order the module method's parameters
        // expect. A null result from the module raises a NullPointerException carrying the message
        // below instead of handing null to the injected fragment.
        return (RefillSumPresenter) Preconditions.checkNotNull(this.module.provideRefillSumPresenter(resourceResolver.get(),
                errorMessageResolver.get(), rxSchedulers.get(), paymentsInteractor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
