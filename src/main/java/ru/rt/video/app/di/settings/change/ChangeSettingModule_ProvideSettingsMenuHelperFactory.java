/*
 * Supplies a SettingsMenuHelper that depends only on an IResourceResolver. create stores the
 * module and that one Provider, and each get() resolves the resolver and passes it to the static
 * ChangeSettingModule.provideSettingsMenuHelper.
 */
package ru.rt.video.app.di.settings.change;

import com.tordaria.zabava.v4.ui.settings.change.view.SettingsMenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IResourceResolver;

public final class ChangeSettingModule_ProvideSettingsMenuHelperFactory implements Factory<SettingsMenuHelper> {
    private final ChangeSettingModule module;
    private final Provider<IResourceResolver> resourceResolver;

    private ChangeSettingModule_ProvideSettingsMenuHelperFactory(ChangeSettingModule module,
            Provider<IResourceResolver> resourceResolver) {
        this.module = module;
        this.resourceResolver = resourceResolver;
    }

    public static ChangeSettingModule_ProvideSettingsMenuHelperFactory create(ChangeSettingModule module,
            Provider<IResourceResolver> resourceResolver) {
        return new ChangeSettingModule_ProvideSettingsMenuHelperFactory(module, resourceResolver);
    }

    /**
     * Returns the module method's result unchanged, except that null raises a NullPointerException
     * with the quoted message.
     */
    @Override
    public SettingsMenuHelper get() {
        return Preconditions.checkNotNull(ChangeSettingModule.provideSettingsMenuHelper(resourceResolver.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
