/*
 * Dagger Factory producing a RefillDuringPurchasePresenter from BankCardModule's
 * provideRefillDuringPurchasePresenter and an IPaymentsInteractor supplied by the stored provider.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;

public final class BankCardModule_ProvideRefillDuringPurchasePresenter$feature_payments_userReleaseFactory implements Factory<RefillDuringPurchasePresenter> {
    private final BankCardModule module;
    /**
     * The single dependency, queried afresh on each get rather than held as a value.
     */
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;

    private BankCardModule_ProvideRefillDuringPurchasePresenter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider) {
        this.module = bankCardModule;
        this.paymentsInteractorProvider = provider;
    }

    /**
     * No caching here: each get runs the module method once, and checkNotNull raises a
     * NullPointerException with the shown message if that returns null.
     */
    @Override
    public final RefillDuringPurchasePresenter get() {
        return (RefillDuringPurchasePresenter) Preconditions.checkNotNull(this.module.provideRefillDuringPurchasePresenter(this.paymentsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory via the private constructor without checking its arguments.
     */
    public static BankCardModule_ProvideRefillDuringPurchasePresenter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<IPaymentsInteractor> provider) {
        return new BankCardModule_ProvideRefillDuringPurchasePresenter$feature_payments_userReleaseFactory(bankCardModule, provider);
    }
}
