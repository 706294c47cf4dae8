/*
 * Builds the PurchaseOptionAdapterDelegate that the purchase-options list uses. get() resolves a
 * UiEventsHandler, CorePreferences and a PurchaseOptionsHolder, then passes them to the instance
 * method providePurchaseOptionAdapterDelegate on the stored PurchaseOptionsModule. A null result
 * is turned into a NullPointerException. The constructor is private, so create() is the only way
 * in. It keeps the module and the three providers without resolving them.
 */
package ru.rt.video.app.di.purchaseoptions;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionAdapterDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory implements Factory<PurchaseOptionAdapterDelegate> {
    private final PurchaseOptionsModule module;
    private final Provider<CorePreferences> corePreferences;
    /**
     * Filled from create()'s optionsHolder argument; the two names refer to the same dependency.
     */
    private final Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
    private final Provider<UiEventsHandler> uiEventsHandler;

    private PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory(PurchaseOptionsModule module, Provider<UiEventsHandler> uiEventsHandler, Provider<CorePreferences> corePreferences, Provider<PurchaseOptionsHolder> optionsHolder) {
        this.module = module;
        this.uiEventsHandler = uiEventsHandler;
        this.corePreferences = corePreferences;
        this.purchaseOptionsHolder = optionsHolder;
    }

    @Override // javax.inject.Provider
    public final PurchaseOptionAdapterDelegate get() {
        // The three values are resolved in the module method's parameter order: events handler,
        // preferences, holder. Each get() resolves them again.
        UiEventsHandler ueh = this.uiEventsHandler.get();
        CorePreferences cp = this.corePreferences.get();
        PurchaseOptionsHolder holder = this.purchaseOptionsHolder.get();
        // An instance call, so the module passed to create() must not be null, or this line
        // throws.
        PurchaseOptionAdapterDelegate delegate = module.providePurchaseOptionAdapterDelegate(ueh, cp, holder);
        // A null delegate would otherwise reach the adapter; it is turned into a
        // NullPointerException here.
        if (delegate != null) {
            return delegate;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The order is module, events handler, preferences, holder. This matches the constructor, and
     * each type is distinct.
     */
    public static PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory create(PurchaseOptionsModule module, Provider<UiEventsHandler> uiEventsHandler, Provider<CorePreferences> corePreferences, Provider<PurchaseOptionsHolder> optionsHolder) {
        return new PurchaseOptionsModule_ProvidePurchaseOptionAdapterDelegate$app4_userReleaseFactory(module, uiEventsHandler, corePreferences, optionsHolder);
    }
}
