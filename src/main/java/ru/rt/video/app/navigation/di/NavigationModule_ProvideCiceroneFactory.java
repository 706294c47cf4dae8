/*
 * Creates the Cicerone by resolving the router provider and passing the router to
 * NavigationModule.provideCicerone, rejecting a null result with a NullPointerException.
 */
package ru.rt.video.app.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.Router;
import ru.rt.video.app.navigation.api.IRouter;
import ru.terrakok.cicerone.Cicerone;

public final class NavigationModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
    private final NavigationModule module;
    private final Provider<IRouter> routerProvider;

    @Override
    public final Cicerone<Router> get() {
        // Resolves the router on every call, so each call yields a Cicerone around whatever the
        // router provider returns at that moment; single-instance behaviour comes from the
        // component's DoubleCheck wrappers.
        return Preconditions.checkNotNull(NavigationModule.provideCicerone(this.routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NavigationModule_ProvideCiceroneFactory create(NavigationModule module, Provider<IRouter> routerProvider) {
        return new NavigationModule_ProvideCiceroneFactory(module, routerProvider);
    }

    private NavigationModule_ProvideCiceroneFactory(NavigationModule module, Provider<IRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }
}
