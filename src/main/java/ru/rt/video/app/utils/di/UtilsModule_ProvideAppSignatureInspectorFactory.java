/*
 * Produces an IAppSignatureInspector on each get by reading package info and the config provider
 * from its providers and handing them to the static UtilsModule.provideAppSignatureInspector,
 * rejecting a null result. The component wraps it in DoubleCheck, so its get runs once per
 * component.
 */
package ru.rt.video.app.utils.di;

import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;

public final class UtilsModule_ProvideAppSignatureInspectorFactory implements Factory<IAppSignatureInspector> {
    private final Provider<IConfigProvider> configProvider;
    private final Provider<PackageInfo> packageInfoProvider;
    private final UtilsModule module;

    /**
     * Parameters come as package info, then config, which is the order the component passes them
     * to create and the order the module method receives them.
     */
    private UtilsModule_ProvideAppSignatureInspectorFactory(UtilsModule module, Provider<PackageInfo> packageInfoProvider, Provider<IConfigProvider> configProvider) {
        this.module = module;
        this.packageInfoProvider = packageInfoProvider;
        this.configProvider = configProvider;
    }

    public static UtilsModule_ProvideAppSignatureInspectorFactory create(UtilsModule module, Provider<PackageInfo> packageInfoProvider, Provider<IConfigProvider> configProvider) {
        return new UtilsModule_ProvideAppSignatureInspectorFactory(module, packageInfoProvider, configProvider);
    }

    @Override
    public IAppSignatureInspector get() {
        return Preconditions.checkNotNull(
                UtilsModule.provideAppSignatureInspector(packageInfoProvider.get(), configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
