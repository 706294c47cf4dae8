/*
 * Exposes BankCardModule's provideBankCardPaymentMethodAdapterDelegate method as a Dagger Factory,
 * building the delegate from a UiEventsHandler and an IResourceResolver drawn from two stored
 * providers.
 */
package ru.rt.video.app.feature.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.feature.payment.view.BankCardPaymentMethodAdapterDelegate;
import ru.rt.video.app.utils.IResourceResolver;

public final class BankCardModule_ProvideBankCardAdapterDelegate$feature_payments_userReleaseFactory implements Factory<BankCardPaymentMethodAdapterDelegate> {
    private final BankCardModule module;
    /**
     * Supplies the first argument of the module call; the resource resolver provider below
     * supplies the second.
     */
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    private BankCardModule_ProvideBankCardAdapterDelegate$feature_payments_userReleaseFactory(BankCardModule bankCardModule, Provider<UiEventsHandler> provider, Provider<IResourceResolver> provider2) {
        this.module = bankCardModule;
        this.uiEventsHandlerProvider = provider;
        this.resourceResolverProvider = provider2;
    }

    /**
     * The events handler provider is asked before the resource resolver, following Java's
     * left-to-right argument order. A null from the module ends in a NullPointerException rather
     * than a null delegate.
     */
    @Override
    public final BankCardPaymentMethodAdapterDelegate get() {
        return (BankCardPaymentMethodAdapterDelegate) Preconditions.checkNotNull(this.module.provideBankCardPaymentMethodAdapterDelegate(this.uiEventsHandlerProvider.get(), this.resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; it keeps the module and providers in the order they are passed.
     */
    public static BankCardModule_ProvideBankCardAdapterDelegate$feature_payments_userReleaseFactory create(BankCardModule bankCardModule, Provider<UiEventsHandler> provider, Provider<IResourceResolver> provider2) {
        return new BankCardModule_ProvideBankCardAdapterDelegate$feature_payments_userReleaseFactory(bankCardModule, provider, provider2);
    }
}
