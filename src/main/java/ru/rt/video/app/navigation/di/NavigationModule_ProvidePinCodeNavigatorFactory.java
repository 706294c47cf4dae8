/*
 * Builds an IPinCodeNavigator by taking an IRouter from its provider and handing it to
 * NavigationModule.providePinCodeNavigator, then rejects a null result.
 */
package ru.rt.video.app.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.pincode.api.IPinCodeNavigator;

public final class NavigationModule_ProvidePinCodeNavigatorFactory implements Factory<IPinCodeNavigator> {
    private final NavigationModule module;
    private final Provider<IRouter> routerProvider;

    private NavigationModule_ProvidePinCodeNavigatorFactory(NavigationModule module,
            Provider<IRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    /**
     * The constructor is private, so instances come only from here. The provider is stored but not
     * called until get().
     */
    public static NavigationModule_ProvidePinCodeNavigatorFactory create(NavigationModule module,
            Provider<IRouter> routerProvider) {
        return new NavigationModule_ProvidePinCodeNavigatorFactory(module, routerProvider);
    }

    @Override
    public IPinCodeNavigator get() {
        // Each call takes the router again and calls the module method again. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(NavigationModule.providePinCodeNavigator(routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
