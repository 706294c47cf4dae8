/*
 * Builds an AppInfoHelper each time get is called by fetching the config provider and the
 * signature inspector from its two providers and passing them to the static
 * UtilsModule.provideAppInfoHelper. Sharing of the result comes from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package ru.rt.video.app.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.AppInfoHelper;
import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;

public final class UtilsModule_ProvideAppInfoHelper$utils_userReleaseFactory implements Factory<AppInfoHelper> {
    private final Provider<IAppSignatureInspector> appSignatureInspectorProvider;
    private final Provider<IConfigProvider> configProvider;
    private final UtilsModule module;

    private UtilsModule_ProvideAppInfoHelper$utils_userReleaseFactory(UtilsModule module, Provider<IConfigProvider> configProvider, Provider<IAppSignatureInspector> appSignatureInspectorProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.appSignatureInspectorProvider = appSignatureInspectorProvider;
    }

    public static UtilsModule_ProvideAppInfoHelper$utils_userReleaseFactory create(UtilsModule module, Provider<IConfigProvider> configProvider, Provider<IAppSignatureInspector> appSignatureInspectorProvider) {
        return new UtilsModule_ProvideAppInfoHelper$utils_userReleaseFactory(module, configProvider, appSignatureInspectorProvider);
    }

    @Override
    public AppInfoHelper get() {
        // Config is fetched before the inspector because arguments are evaluated left to right; a
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                UtilsModule.provideAppInfoHelper(configProvider.get(), appSignatureInspectorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
