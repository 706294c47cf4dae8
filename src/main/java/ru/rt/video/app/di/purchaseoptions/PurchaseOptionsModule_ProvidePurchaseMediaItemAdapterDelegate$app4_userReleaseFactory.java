/*
 * Supplies a PurchaseItemAdapterDelegate by calling the instance method
 * providePurchaseItemAdapterDelegate on the stored PurchaseOptionsModule. It needs no other
 * dependency and no Provider.
 */
package ru.rt.video.app.di.purchaseoptions;

import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseItemAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory implements Factory<PurchaseItemAdapterDelegate> {
    private final PurchaseOptionsModule module;

    private PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory(PurchaseOptionsModule purchaseOptionsModule) {
        this.module = purchaseOptionsModule;
    }

    public static PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory create(PurchaseOptionsModule purchaseOptionsModule) {
        return new PurchaseOptionsModule_ProvidePurchaseMediaItemAdapterDelegate$app4_userReleaseFactory(purchaseOptionsModule);
    }

    @Override // javax.inject.Provider
    public final PurchaseItemAdapterDelegate get() {
        // The module is called as an instance, so create() must receive a non-null module. A null
        // delegate from it is rejected by checkNotNull with a NullPointerException.
        return (PurchaseItemAdapterDelegate) Preconditions.checkNotNull(module.providePurchaseItemAdapterDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
