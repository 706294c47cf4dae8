/*
 * Supplies a LogApiManager built by ApiModule.createLogApiManager from the MemoryManager the
 * provider returns. Nothing is cached here, so every get() calls the module method again.
 */
package ru.rt.video.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.MemoryManager;
import ru.rt.video.app.utils.log.LogApiManager;

public final class ApiModule_ProvideApiLogManagerFactory implements Factory<LogApiManager> {
    private final Provider<MemoryManager> memoryManagerProvider;

    private final ApiModule module;

    private ApiModule_ProvideApiLogManagerFactory(ApiModule apiModule, Provider<MemoryManager> provider) {
        this.module = apiModule;
        this.memoryManagerProvider = provider;
    }

    public static ApiModule_ProvideApiLogManagerFactory create(ApiModule apiModule, Provider<MemoryManager> provider) {
        return new ApiModule_ProvideApiLogManagerFactory(apiModule, provider);
    }

    @Override
    public final LogApiManager get() {
        // checkNotNull turns a null from createLogApiManager into a NullPointerException when
        // injection happens, not later through a null dependency.
        return (LogApiManager) Preconditions.checkNotNull(ApiModule.createLogApiManager(this.memoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
