/*
 * Dagger factory for the payments router. It needs no other providers: each get() calls the
 * module's static createPaymentsRouter. The component wraps this factory in DoubleCheck and uses
 * it as the root of its chain, because the Cicerone factory is built from this provider.
 */
package ru.rt.video.app.feature.payment.di.router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;

public final class PaymentsRouterModule_ProvidePaymentsRouter$feature_payments_userReleaseFactory
        implements Factory<IPaymentsRouter> {
    private final PaymentsRouterModule module;

    private PaymentsRouterModule_ProvidePaymentsRouter$feature_payments_userReleaseFactory(
            PaymentsRouterModule module) {
        this.module = module;
    }

    @Override
    public IPaymentsRouter get() {
        // A null router from createPaymentsRouter causes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                PaymentsRouterModule.createPaymentsRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaymentsRouterModule_ProvidePaymentsRouter$feature_payments_userReleaseFactory
            create(PaymentsRouterModule module) {
        return new PaymentsRouterModule_ProvidePaymentsRouter$feature_payments_userReleaseFactory(
                module);
    }
}
