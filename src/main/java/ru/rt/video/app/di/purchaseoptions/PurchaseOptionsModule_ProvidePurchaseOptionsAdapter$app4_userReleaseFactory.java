/*
 * Assembles the PurchaseOptionsAdapter from two adapter delegates. These are one
 * PurchaseOptionAdapterDelegate and one PurchaseItemAdapterDelegate, the same types the other
 * factories in this package produce. get() resolves the option delegate first and the item
 * delegate second. It then passes both to the instance method providePurchaseOptionsAdapter on the
 * stored module. A null adapter is rejected with a NullPointerException. create() stores its
 * arguments and resolves nothing, and the constructor is private.
 */
package ru.rt.video.app.di.purchaseoptions;

import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseItemAdapterDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionAdapterDelegate;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory implements Factory<PurchaseOptionsAdapter> {
    private final PurchaseOptionsModule module;
    /**
     * Holds the provider of the item delegate type, despite the media-item wording in its name.
     */
    private final Provider<PurchaseItemAdapterDelegate> purchaseMediaItemAdapterDelegate;
    private final Provider<PurchaseOptionAdapterDelegate> purchaseOptionAdapterDelegate;

    /**
     * The option-delegate provider comes before the item-delegate provider, both here and in
     * create().
     */
    private PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory(PurchaseOptionsModule module, Provider<PurchaseOptionAdapterDelegate> purchaseOptionAdapterDelegate, Provider<PurchaseItemAdapterDelegate> purchaseMediaItemAdapterDelegate) {
        this.module = module;
        this.purchaseOptionAdapterDelegate = purchaseOptionAdapterDelegate;
        this.purchaseMediaItemAdapterDelegate = purchaseMediaItemAdapterDelegate;
    }

    @Override // javax.inject.Provider
    public final PurchaseOptionsAdapter get() {
        Provider<PurchaseOptionAdapterDelegate> optionDelegateProvider = this.purchaseOptionAdapterDelegate;
        Provider<PurchaseItemAdapterDelegate> itemDelegateProvider = this.purchaseMediaItemAdapterDelegate;
        // The option delegate is resolved first, matching the first parameter of
        // providePurchaseOptionsAdapter. Each get() resolves both providers again, so whether the
        // delegates are shared depends on those providers.
        PurchaseOptionAdapterDelegate optionDelegate = optionDelegateProvider.get();
        PurchaseItemAdapterDelegate itemDelegate = itemDelegateProvider.get();
        PurchaseOptionsAdapter res = module.providePurchaseOptionsAdapter(optionDelegate, itemDelegate);
        // The null check makes a missing adapter fail at lookup with a NullPointerException.
        if (res != null) {
            return res;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The module must not be null, since get() calls an instance method on it.
     */
    public static PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory create(PurchaseOptionsModule purchaseOptionsModule, Provider<PurchaseOptionAdapterDelegate> purchaseOptionAdapterDelegate, Provider<PurchaseItemAdapterDelegate> purchaseMediaItemAdapterDelegate) {
        return new PurchaseOptionsModule_ProvidePurchaseOptionsAdapter$app4_userReleaseFactory(purchaseOptionsModule, purchaseOptionAdapterDelegate, purchaseMediaItemAdapterDelegate);
    }
}
