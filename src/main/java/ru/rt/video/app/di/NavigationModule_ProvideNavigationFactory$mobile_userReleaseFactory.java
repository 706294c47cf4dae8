/*
 * Dagger factory that calls the stored NavigationModule on each get and holds no result itself, so
 * reuse of the navigation factory is left to the module or to whatever wraps this provider.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.navigation.INavigationFactory;

/**
 * Supplies the INavigationFactory from the module on every get().
 */
public final class NavigationModule_ProvideNavigationFactory$mobile_userReleaseFactory implements Factory<INavigationFactory> {
    private final NavigationModule module;

    private NavigationModule_ProvideNavigationFactory$mobile_userReleaseFactory(NavigationModule module) {
        this.module = module;
    }

    public static NavigationModule_ProvideNavigationFactory$mobile_userReleaseFactory create(NavigationModule module) {
        return new NavigationModule_ProvideNavigationFactory$mobile_userReleaseFactory(module);
    }

    @Override
    public INavigationFactory get() {
        INavigationFactory provided = module.provideNavigationFactory();
        // A null from provideNavigationFactory is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
