/*
 * Adapts BankCardModule's provideBankCardPresenter method to the Dagger Factory interface, so the
 * graph can ask for a BankCardPresenter on demand. The factory keeps the module and five
 * providers. Each get call pulls one value from every provider, passes them to the module, and
 * rejects a null result.
 */
package ru.rt.video.app.feature.payment.di;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.BankCardPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.payment.api.utils.BindBankCardDispatcher;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class BankCardModule_ProvideAddBankCardPresenter$feature_payments_userReleaseFactory implements Factory<BankCardPresenter> {
    /**
     * The module's method builds the presenter; the factory adds no logic of its own beyond the
     * null check.
     */
    private final BankCardModule module;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
    private final Provider<RxSchedulersAbs> schedulersProvider;
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;
    private final Provider<BindBankCardDispatcher> bindBankCardDispatcherProvider;

    /**
     * Private, so instances come only from create; each provider is stored in the field for its
     * own type, in parameter order.
     */
    private BankCardModule_ProvideAddBankCardPresenter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<IResourceResolver> provider, Provider<ErrorMessageResolver> provider2, Provider<RxSchedulersAbs> provider3, Provider<IPaymentsInteractor> provider4, Provider<BindBankCardDispatcher> provider5) {
        this.module = bankCardModule;
        this.resourceResolverProvider = provider;
        this.errorMessageResolverProvider = provider2;
        this.schedulersProvider = provider3;
        this.paymentsInteractorProvider = provider4;
        this.bindBankCardDispatcherProvider = provider5;
    }

    /**
     * Arguments are evaluated left to right, so the providers are queried in this order: resource
     * resolver, error message resolver, schedulers, payments interactor, dispatcher. If the module
     * returns null, checkNotNull throws a NullPointerException carrying the message shown instead
     * of handing null to the caller.
     */
    @Override
    public final BankCardPresenter get() {
        return (BankCardPresenter) Preconditions.checkNotNull(this.module.provideBankCardPresenter(this.resourceResolverProvider.get(), this.errorMessageResolverProvider.get(), this.schedulersProvider.get(), this.paymentsInteractorProvider.get(), this.bindBankCardDispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BankCardModule_ProvideAddBankCardPresenter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<IResourceResolver> provider, Provider<ErrorMessageResolver> provider2, Provider<RxSchedulersAbs> provider3, Provider<IPaymentsInteractor> provider4, Provider<BindBankCardDispatcher> provider5) {
        return new BankCardModule_ProvideAddBankCardPresenter$feature_payments_userReleaseFactory(bankCardModule, provider, provider2, provider3, provider4, provider5);
    }
}
