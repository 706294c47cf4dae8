/*
 * Supplies a NavigatorHolder on demand by taking a Cicerone<Router> from its provider and passing
 * it to NavigationModule.provideNavigatorHolder. Nothing is cached, so each get() repeats both
 * steps.
 */
package ru.rt.video.app.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.navigation.Router;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final NavigationModule module;
    private final Provider<Cicerone<Router>> ciceroneProvider;

    private NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module,
            Provider<Cicerone<Router>> ciceroneProvider) {
        this.module = module;
        this.ciceroneProvider = ciceroneProvider;
    }

    /**
     * This is the only way to get an instance, because the constructor is private.
     */
    public static NavigationModule_ProvideNavigatorHolderFactory create(NavigationModule module,
            Provider<Cicerone<Router>> ciceroneProvider) {
        return new NavigationModule_ProvideNavigatorHolderFactory(module, ciceroneProvider);
    }

    @Override
    public NavigatorHolder get() {
        // If the module method returns null, checkNotNull throws NullPointerException with this
        // message instead of returning a value.
        return Preconditions.checkNotNull(NavigationModule.provideNavigatorHolder(ciceroneProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
