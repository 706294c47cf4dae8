/*
 * Dagger factory that asks the stored NavigationModule for the navigation preferences on every get
 * and caches nothing itself.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.navigation.api.preferences.INavigationPrefs;

/**
 * Supplies the INavigationPrefs from the module on every get().
 */
public final class NavigationModule_ProvideNavigationPrefsFactory implements Factory<INavigationPrefs> {
    private final NavigationModule module;

    private NavigationModule_ProvideNavigationPrefsFactory(NavigationModule module) {
        this.module = module;
    }

    public static NavigationModule_ProvideNavigationPrefsFactory create(NavigationModule module) {
        return new NavigationModule_ProvideNavigationPrefsFactory(module);
    }

    @Override
    public INavigationPrefs get() {
        // The module given to create must be non-null, and a null result from it is rejected on
        // the next line with a NullPointerException.
        INavigationPrefs provided = module.provideNavigationPrefs();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
