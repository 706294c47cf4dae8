/*
 * Supplies the PurchaseOptionsHelper. get() resolves a UiEventsHandler, an IRouter and a
 * PurchaseOptionsHolder, then passes them to the instance method providePurchaseOptionsHelper on
 * the stored module. A null helper results in a NullPointerException. Instances come only from
 * create(), which records the module and providers without calling them.
 */
package ru.rt.video.app.di.purchaseoptions;

import com.tordaria.zabava.v4.ui.purchase.options.view.PurchaseOptionsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.navigation.api.IRouter;

public final class PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory implements Factory<PurchaseOptionsHelper> {
    private final PurchaseOptionsModule module;
    private final Provider<PurchaseOptionsHolder> purchaseOptionsHolder;
    private final Provider<IRouter> router;
    private final Provider<UiEventsHandler> uiEventsHandler;

    private PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory(PurchaseOptionsModule module, Provider<UiEventsHandler> uiEventsHandler, Provider<IRouter> router, Provider<PurchaseOptionsHolder> purchaseOptionsHolder) {
        this.module = module;
        this.uiEventsHandler = uiEventsHandler;
        this.router = router;
        this.purchaseOptionsHolder = purchaseOptionsHolder;
    }

    @Override // javax.inject.Provider
    public final PurchaseOptionsHelper get() {
        // Resolved in the module method's parameter order: events handler, router, holder. Each
        // call to get() repeats the lookup and the construction.
        UiEventsHandler ueh = this.uiEventsHandler.get();
        IRouter r = this.router.get();
        PurchaseOptionsHolder poh = this.purchaseOptionsHolder.get();
        PurchaseOptionsHelper res = module.providePurchaseOptionsHelper(ueh, r, poh);
        // The check keeps a null helper from being injected and makes the module fault fail
        // immediately.
        if (res != null) {
            return res;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Providers go in as events handler, router, holder. The module must be non-null because get()
     * calls a method on it.
     */
    public static PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory create(PurchaseOptionsModule module, Provider<UiEventsHandler> uiEventsHandler, Provider<IRouter> router, Provider<PurchaseOptionsHolder> purchaseOptionsHolder) {
        return new PurchaseOptionsModule_ProvidePurchaseOptionsHelper$app4_userReleaseFactory(module, uiEventsHandler, router, purchaseOptionsHolder);
    }
}
