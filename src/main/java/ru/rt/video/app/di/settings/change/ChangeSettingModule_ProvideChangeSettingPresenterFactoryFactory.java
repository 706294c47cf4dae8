/*
 * Supplies a ChangeSettingPresenterFactory built from a single ChangeSettingDependencies bundle,
 * the same type that ChangeSettingModule_ProvideChangeSettingsDependenciesFactory produces. create
 * wraps the module and the bundle Provider, and get() resolves the bundle and hands it to the
 * static module method.
 */
package ru.rt.video.app.di.settings.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory
        implements Factory<ChangeSettingPresenterFactory> {
    private final ChangeSettingModule module;
    private final Provider<ChangeSettingDependencies> dependencies;

    private ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory(ChangeSettingModule module,
            Provider<ChangeSettingDependencies> dependencies) {
        this.module = module;
        this.dependencies = dependencies;
    }

    public static ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory create(
            ChangeSettingModule module,
            Provider<ChangeSettingDependencies> dependencies) {
        return new ChangeSettingModule_ProvideChangeSettingPresenterFactoryFactory(module, dependencies);
    }

    /**
     * The bundle is fetched again on every call, and a null result from the module method becomes
     * a NullPointerException with the quoted message.
     */
    @Override
    public ChangeSettingPresenterFactory get() {
        return Preconditions.checkNotNull(
                ChangeSettingModule.provideChangeSettingPresenterFactory(dependencies.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
