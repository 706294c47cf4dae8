/*
 * Creates a MemoryManager on every get from its context provider, through the static
 * UtilsModule.provideMemoryManager, and throws NullPointerException on a null result. The
 * component wraps it in DoubleCheck, so getMemoryManager returns one instance per component.
 */
package ru.rt.video.app.utils.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.MemoryManager;

public final class UtilsModule_ProvideMemoryManager$utils_userReleaseFactory implements Factory<MemoryManager> {
    private final Provider<Context> contextProvider;
    private final UtilsModule module;

    /**
     * Only create calls this constructor, and the component passes its context adapter as the
     * provider.
     */
    private UtilsModule_ProvideMemoryManager$utils_userReleaseFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static UtilsModule_ProvideMemoryManager$utils_userReleaseFactory create(UtilsModule module, Provider<Context> contextProvider) {
        return new UtilsModule_ProvideMemoryManager$utils_userReleaseFactory(module, contextProvider);
    }

    @Override
    public MemoryManager get() {
        return Preconditions.checkNotNull(
                UtilsModule.provideMemoryManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
