/*
 * Provides the PurchaseOptionsPresenter. get() resolves an IBillingEventsManager and passes it to
 * the instance method providePurchaseOptionsPresenter on the stored PurchaseOptionsModule. It
 * returns the presenter only when it is not null.
 */
package ru.rt.video.app.di.purchaseoptions;

import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;

public final class PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory implements Factory<PurchaseOptionsPresenter> {
    private final PurchaseOptionsModule module;
    private final Provider<IBillingEventsManager> billingEventsManager;

    private PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory(PurchaseOptionsModule module, Provider<IBillingEventsManager> billingEventsManager) {
        this.module = module;
        this.billingEventsManager = billingEventsManager;
    }

    @Override // javax.inject.Provider
    public final PurchaseOptionsPresenter get() {
        // The billing events manager is looked up again on every get(), and a presenter is
        // requested from the module each time.
        IBillingEventsManager bem = this.billingEventsManager.get();
        PurchaseOptionsPresenter res = module.providePurchaseOptionsPresenter(bem);
        // A null presenter becomes a NullPointerException here rather than a null injection.
        if (res != null) {
            return res;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so this is the only way to build the factory; a null module
     * would fail only later, in get().
     */
    public static PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory create(PurchaseOptionsModule module, Provider<IBillingEventsManager> billingEventsManager) {
        return new PurchaseOptionsModule_ProvidePurchaseOptionsPresenter$app4_userReleaseFactory(module, billingEventsManager);
    }
}
