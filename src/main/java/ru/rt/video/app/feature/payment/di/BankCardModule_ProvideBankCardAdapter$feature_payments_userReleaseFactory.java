/*
 * Wraps BankCardModule's provideBankCardAdapter method as a Dagger Factory for BankCardAdapter,
 * feeding it one BankCardPaymentMethodAdapterDelegate taken from the stored provider.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.view.BankCardAdapter;
import ru.rt.video.app.feature.payment.view.BankCardPaymentMethodAdapterDelegate;

public final class BankCardModule_ProvideBankCardAdapter$feature_payments_userReleaseFactory implements Factory<BankCardAdapter> {
    private final BankCardModule module;
    /**
     * Queried anew on every get, so whether separate adapters share a delegate depends on how this
     * provider is bound.
     */
    private final Provider<BankCardPaymentMethodAdapterDelegate> bankCardPaymentMethodAdapterDelegateProvider;

    private BankCardModule_ProvideBankCardAdapter$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<BankCardPaymentMethodAdapterDelegate> provider) {
        this.module = bankCardModule;
        this.bankCardPaymentMethodAdapterDelegateProvider = provider;
    }

    /**
     * Calls the module once per get and throws a NullPointerException with the shown message if it
     * returns null.
     */
    @Override
    public final BankCardAdapter get() {
        return (BankCardAdapter) Preconditions.checkNotNull(this.module.provideBankCardAdapter(this.bankCardPaymentMethodAdapterDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The only way to build this factory, since the constructor is private.
     */
    public static BankCardModule_ProvideBankCardAdapter$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<BankCardPaymentMethodAdapterDelegate> provider) {
        return new BankCardModule_ProvideBankCardAdapter$feature_payments_userReleaseFactory(bankCardModule, provider);
    }
}
