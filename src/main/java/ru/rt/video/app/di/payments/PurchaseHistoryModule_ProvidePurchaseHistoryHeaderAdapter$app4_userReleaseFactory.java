/*
 * Builds the purchase history header adapter on demand. get() fetches the events handler and
 * resource resolver from their providers and passes them to the module's instance method. A null
 * result throws NullPointerException with the quoted message. No instance is kept, so each get()
 * asks the module again.
 */
package ru.rt.video.app.di.payments;

import com.tordaria.zabava.v4.ui.purchases.history.view.PurchaseHistoryHeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.utils.IResourceResolver;

public final class PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory implements Factory<PurchaseHistoryHeaderAdapter> {
    private final PurchaseHistoryModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;

    /**
     * The constructor is private, so create is the entry point. provider and provider2 map, in
     * that order, to the events handler field and the resource resolver field.
     */
    private PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory(PurchaseHistoryModule module, Provider<UiEventsHandler> provider, Provider<IResourceResolver> provider2) {
        this.module = module;
        this.uiEventsHandlerProvider = provider;
        this.resourceResolverProvider = provider2;
    }

    @Override
    public final PurchaseHistoryHeaderAdapter get() {
        return (PurchaseHistoryHeaderAdapter) Preconditions.checkNotNull(module.providePurchaseHistoryHeaderAdapter(this.uiEventsHandlerProvider.get(), this.resourceResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory create(PurchaseHistoryModule module, Provider<UiEventsHandler> uiEventsHandler, Provider<IResourceResolver> resourceResolver) {
        return new PurchaseHistoryModule_ProvidePurchaseHistoryHeaderAdapter$app4_userReleaseFactory(module, uiEventsHandler, resourceResolver);
    }
}
