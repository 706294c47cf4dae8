/*
 * Builds the purchase history presenter from six collaborators: the history interactor, billing
 * events manager, payments interactor, schedulers, resource resolver and profile preferences.
 * create fixes the module and the providers once. Each get() resolves all six providers and calls
 * the module's instance method, so every presenter is assembled from fresh provider lookups. A
 * null from the module throws NullPointerException rather than being returned.
 */
package ru.rt.video.app.di.payments;

import com.tordaria.zabava.interactors.payments.PurchaseHistoryInteractor;
import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.billing.api.IBillingEventsManager;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory implements Factory<PurchaseHistoryPresenter> {
    private final PurchaseHistoryModule module;
    private final Provider<PurchaseHistoryInteractor> interactorProvider;
    private final Provider<IBillingEventsManager> billingEventsManagerProvider;
    private final Provider<IPaymentsInteractor> paymentsInteractorProvider;
    private final Provider<RxSchedulersAbs> rxSchedulersProvider;
    private final Provider<IResourceResolver> resourceResolverProvider;
    private final Provider<IProfilePrefs> profilePrefsProvider;

    /**
     * The numbered parameters map by position: provider is the history interactor, provider2
     * billing events, provider3 payments, provider4 schedulers, provider5 resource resolver and
     * provider6 profile preferences.
     */
    private PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory(PurchaseHistoryModule module, Provider<PurchaseHistoryInteractor> provider, Provider<IBillingEventsManager> provider2, Provider<IPaymentsInteractor> provider3, Provider<RxSchedulersAbs> provider4, Provider<IResourceResolver> provider5, Provider<IProfilePrefs> provider6) {
        this.module = module;
        this.interactorProvider = provider;
        this.billingEventsManagerProvider = provider2;
        this.paymentsInteractorProvider = provider3;
        this.rxSchedulersProvider = provider4;
        this.resourceResolverProvider = provider5;
        this.profilePrefsProvider = provider6;
    }

    @Override
    public final PurchaseHistoryPresenter get() {
        // All six get() calls run left to right before the module method. If any provider throws,
        // the module is never called.
        return (PurchaseHistoryPresenter) Preconditions.checkNotNull(module.providePurchaseHistoryPresenter(this.interactorProvider.get(), this.billingEventsManagerProvider.get(), this.paymentsInteractorProvider.get(), this.rxSchedulersProvider.get(), this.resourceResolverProvider.get(), this.profilePrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Passes its arguments through unchanged. For example, the fourth argument, provider4, ends up
     * as rxSchedulersProvider and feeds the fourth parameter of providePurchaseHistoryPresenter.
     */
    public static PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory create(PurchaseHistoryModule module, Provider<PurchaseHistoryInteractor> provider, Provider<IBillingEventsManager> provider2, Provider<IPaymentsInteractor> provider3, Provider<RxSchedulersAbs> provider4, Provider<IResourceResolver> provider5, Provider<IProfilePrefs> provider6) {
        return new PurchaseHistoryModule_ProvidePurchaseHistoryPresenter$app4_userReleaseFactory(module, provider, provider2, provider3, provider4, provider5, provider6);
    }
}
