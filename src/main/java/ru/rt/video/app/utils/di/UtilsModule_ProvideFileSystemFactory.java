/*
 * Builds a FileSystem from the provider's context through the static UtilsModule.provideFileSystem
 * each time get runs, turning a null result into NullPointerException.
 */
package ru.rt.video.app.utils.di;

import android.content.Context;

import com.nytimes.android.external.fs3.filesystem.FileSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideFileSystemFactory implements Factory<FileSystem> {
    private final Provider<Context> contextProvider;
    private final UtilsModule module;

    /**
     * The component creates it with its context adapter and stores the DoubleCheck-wrapped result,
     * so repeated reads of that provider share one FileSystem.
     */
    private UtilsModule_ProvideFileSystemFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static UtilsModule_ProvideFileSystemFactory create(UtilsModule module, Provider<Context> contextProvider) {
        return new UtilsModule_ProvideFileSystemFactory(module, contextProvider);
    }

    @Override
    public FileSystem get() {
        return Preconditions.checkNotNull(
                UtilsModule.provideFileSystem(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
