/*
 * Produces a MemoryPolicyHelper on each get from the parameterless static
 * UtilsModule.provideMemoryPolicyHelper, failing with NullPointerException if it returns null. No
 * inputs are needed, so create takes only the module.
 */
package ru.rt.video.app.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class UtilsModule_ProvideMemoryPolicyHelper$utils_userReleaseFactory implements Factory<MemoryPolicyHelper> {
    private final UtilsModule module;

    private UtilsModule_ProvideMemoryPolicyHelper$utils_userReleaseFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvideMemoryPolicyHelper$utils_userReleaseFactory create(UtilsModule module) {
        return new UtilsModule_ProvideMemoryPolicyHelper$utils_userReleaseFactory(module);
    }

    @Override
    public MemoryPolicyHelper get() {
        // Caching happens in the component's DoubleCheck wrapper, not here.
        return Preconditions.checkNotNull(
                UtilsModule.provideMemoryPolicyHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
