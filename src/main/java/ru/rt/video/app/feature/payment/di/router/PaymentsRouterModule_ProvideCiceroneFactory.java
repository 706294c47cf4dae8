/*
 * Dagger factory that produces a Cicerone for Router. On each get() it takes the payments router
 * from the injected provider and passes it to the module's static createCicerone. The component
 * wraps this factory in DoubleCheck, so in practice it runs once per component.
 */
package ru.rt.video.app.feature.payment.di.router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class PaymentsRouterModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
    private final PaymentsRouterModule module;

    private final Provider<IPaymentsRouter> paymentsRouterProvider;

    private PaymentsRouterModule_ProvideCiceroneFactory(
            PaymentsRouterModule module, Provider<IPaymentsRouter> paymentsRouterProvider) {
        this.module = module;
        this.paymentsRouterProvider = paymentsRouterProvider;
    }

    @Override
    public Cicerone<Router> get() {
        // If createCicerone returns null, Preconditions throws NullPointerException with this
        // message, so a null Cicerone never gets cached by the component.
        return Preconditions.checkNotNull(
                        PaymentsRouterModule.createCicerone(paymentsRouterProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaymentsRouterModule_ProvideCiceroneFactory create(
            PaymentsRouterModule module, Provider<IPaymentsRouter> paymentsRouterProvider) {
        return new PaymentsRouterModule_ProvideCiceroneFactory(module, paymentsRouterProvider);
    }
}
