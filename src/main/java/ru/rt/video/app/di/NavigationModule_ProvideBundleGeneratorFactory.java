/*
 * Dagger factory that calls the stored NavigationModule each time get runs and keeps no instance,
 * so any sharing of the generator depends on the module or on a caching wrapper.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.navigation.api.IBundleGenerator;

/**
 * Supplies the IBundleGenerator from the module on every get().
 */
public final class NavigationModule_ProvideBundleGeneratorFactory implements Factory<IBundleGenerator> {
    private final NavigationModule module;

    private NavigationModule_ProvideBundleGeneratorFactory(NavigationModule module) {
        this.module = module;
    }

    public static NavigationModule_ProvideBundleGeneratorFactory create(NavigationModule module) {
        return new NavigationModule_ProvideBundleGeneratorFactory(module);
    }

    @Override
    public IBundleGenerator get() {
        // Calls a method on the module instance, so create must have received a non-null module
        // before get runs.
        IBundleGenerator provided = module.provideBundleGenerator();
        return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    }
}
