/*
 * Dagger factory that produces the NavigatorHolder. On each get() it reads a Cicerone from the
 * injected provider and hands it to the module's static provideNavigatorHolder. Because the
 * component supplies a DoubleCheck-wrapped Cicerone provider, the holder and the router-backed
 * Cicerone come from the same cached instance.
 */
package ru.rt.video.app.feature.payment.di.router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class PaymentsRouterModule_ProvideNavigationHolderFactory
        implements Factory<NavigatorHolder> {
    private final PaymentsRouterModule module;

    private final Provider<Cicerone<Router>> ciceroneProvider;

    private PaymentsRouterModule_ProvideNavigationHolderFactory(
            PaymentsRouterModule module, Provider<Cicerone<Router>> ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    @Override
    public NavigatorHolder get() {
        // Throws NullPointerException with this message if provideNavigatorHolder returns null, so
        // the component never caches a null holder.
        return Preconditions.checkNotNull(
                PaymentsRouterModule.provideNavigatorHolder(ciceroneProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PaymentsRouterModule_ProvideNavigationHolderFactory create(
            PaymentsRouterModule module, Provider<Cicerone<Router>> ciceroneProvider) {
        return new PaymentsRouterModule_ProvideNavigationHolderFactory(module, ciceroneProvider);
    }
}
