/*
 * Lets the Dagger graph obtain a ConfirmDialogPresenter by calling BankCardModule's
 * provideConfirmDialogPresenter with an IPaymentsInteractor from the stored provider.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;

public final class BankCardModule_ProvideConfirmSubscriptionPresenter$feature_payments_userReleaseFactory implements Factory<ConfirmDialogPresenter> {
    private final BankCardModule module;
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;

    private BankCardModule_ProvideConfirmSubscriptionPresenter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider) {
        this.module = bankCardModule;
        this.paymentsInteractorProvider = provider;
    }

    /**
     * Every call pulls the interactor and invokes the module afresh; checkNotNull turns a null
     * presenter into a NullPointerException with the shown message.
     */
    @Override
    public final ConfirmDialogPresenter get() {
        return (ConfirmDialogPresenter) Preconditions.checkNotNull(this.module.provideConfirmDialogPresenter(this.paymentsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory through the private constructor. No argument is checked here, so a null
     * module would only fail later, when get runs.
     */
    public static BankCardModule_ProvideConfirmSubscriptionPresenter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider) {
        return new BankCardModule_ProvideConfirmSubscriptionPresenter$feature_payments_userReleaseFactory(bankCardModule, provider);
    }
}
