/*
 * Produces the CacheManager on each get from the parameterless static
 * UtilsModule.provideCacheManager, rejecting a null result with NullPointerException. The
 * component wraps it in DoubleCheck and returns it from getCacheManager as one shared instance.
 */
package ru.rt.video.app.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.utils.CacheManager;

public final class UtilsModule_ProvideStoreHolderManager$utils_userReleaseFactory implements Factory<CacheManager> {
    private final UtilsModule module;

    private UtilsModule_ProvideStoreHolderManager$utils_userReleaseFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvideStoreHolderManager$utils_userReleaseFactory create(UtilsModule module) {
        return new UtilsModule_ProvideStoreHolderManager$utils_userReleaseFactory(module);
    }

    @Override
    public CacheManager get() {
        // Needs no dependencies, so the component builds it straight from the module.
        return Preconditions.checkNotNull(
                UtilsModule.provideCacheManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
