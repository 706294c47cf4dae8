/*
 * Builds the payments navigation objects: one payments router, a Cicerone instance built around
 * that router, and the navigator holder taken from that Cicerone. Each provider is wrapped in
 * DoubleCheck, so the first get() creates the object and every later call on the same component
 * returns that same instance. The constructor chains the providers in dependency order: router,
 * then Cicerone, then holder. Callers obtain the component through builder().build().
 */
package ru.rt.video.app.feature.payment.di.router;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerPaymentsRouterComponent implements PaymentsRouterComponent {
    private Provider<IPaymentsRouter> paymentsRouterProvider;

    private Provider<Cicerone<Router>> ciceroneProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    private DaggerPaymentsRouterComponent(PaymentsRouterModule paymentsRouterModule) {

        this.paymentsRouterProvider =
                DoubleCheck.provider(
                        PaymentsRouterModule_ProvidePaymentsRouter$feature_payments_userReleaseFactory
                                .create(paymentsRouterModule));

        // Must come after paymentsRouterProvider is assigned, because the factory captures the
        // field's current value; if the order were swapped it would capture null.
        this.ciceroneProvider =
                DoubleCheck.provider(
                        PaymentsRouterModule_ProvideCiceroneFactory.create(
                                paymentsRouterModule, paymentsRouterProvider));

        this.navigatorHolderProvider =
                DoubleCheck.provider(
                        PaymentsRouterModule_ProvideNavigationHolderFactory.create(
                                paymentsRouterModule, ciceroneProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public IPaymentsRouter getPaymentsRouter() {
        return paymentsRouterProvider.get();
    }

    @Override
    public NavigatorHolder getNavigatorHolder() {
        return navigatorHolderProvider.get();
    }

    public static final class Builder {
        private PaymentsRouterModule paymentsRouterModule;

        private Builder() {
        }

        public PaymentsRouterComponent build() {
            // The builder has no setter for the module, so this branch always runs and the shared
            // module INSTANCE is used.
            if (paymentsRouterModule == null) {
                this.paymentsRouterModule = PaymentsRouterModule.INSTANCE;
            }
            return new DaggerPaymentsRouterComponent(paymentsRouterModule);
        }
    }
}
