/*
 * Builds the purchase history delegation adapter on demand. create stores the module and three
 * providers. Each get() resolves the events handler, resource resolver and header adapter in that
 * order, passes them to the module's instance method and fails fast on a null result.
 */
package ru.rt.video.app.di.payments;

import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryDelegationAdapter;
import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryHeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.utils.IResourceResolver;

public final class PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory implements Factory<PurchaseHistoryDelegationAdapter> {
    private final PurchaseHistoryModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    /**
     * Supplies the third argument of providePurchaseHistoryDelegationAdapter. Its get() runs on
     * every call of this factory's get(), so whether adapters share a header depends on how this
     * provider is bound.
     */
    private final Provider<PurchaseHistoryHeaderAdapter> headerAdapterProvider;

    private PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory(PurchaseHistoryModule module, Provider<UiEventsHandler> provider, Provider<IResourceResolver> provider2, Provider<PurchaseHistoryHeaderAdapter> provider3) {
        this.module = module;
        this.uiEventsHandlerProvider = provider;
        this.resourceResolverProvider = provider2;
        this.headerAdapterProvider = provider3;
    }

    @Override
    public final PurchaseHistoryDelegationAdapter get() {
        // Java evaluates the three provider calls left to right before the module method runs, so
        // a provider that throws stops construction. A null return throws NullPointerException
        // with the quoted message.
        return (PurchaseHistoryDelegationAdapter) Preconditions.checkNotNull(module.providePurchaseHistoryDelegationAdapter(this.uiEventsHandlerProvider.get(), this.resourceResolverProvider.get(), this.headerAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory create(PurchaseHistoryModule module, Provider<UiEventsHandler> uiEventsHandler, Provider<IResourceResolver> resourceResolver, Provider<PurchaseHistoryHeaderAdapter> headerAdapter) {
        return new PurchaseHistoryModule_ProvidePurchaseHistoryDelegationAdapter$app4_userReleaseFactory(module, uiEventsHandler, resourceResolver, headerAdapter);
    }
}
