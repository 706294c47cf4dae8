/*
 * Supplies the ProfileDelegate for the profiles list. get() takes the UiEventsHandler from its
 * provider and hands it to the static ProfilesModule.createProfileDelegate, throwing
 * NullPointerException with the quoted message on null.
 * ProfilesModule_ProvideProfilesAdapterFactory takes a provider of this same type.
 */
package ru.rt.video.app.di.profiles;

import com.tordaria.zabava.v4.ui.profiles.list.view.ProfileDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ProfilesModule_ProvideProfilesDelegateFactory implements Factory<ProfileDelegate> {
    private final ProfilesModule module;
    private final Provider<UiEventsHandler> uiEventsHandlerProvider;

    /**
     * The constructor is private. create passes the module and the events handler provider
     * straight through.
     */
    private ProfilesModule_ProvideProfilesDelegateFactory(ProfilesModule module, Provider<UiEventsHandler> provider) {
        this.module = module;
        this.uiEventsHandlerProvider = provider;
    }

    @Override
    public final ProfileDelegate get() {
        return (ProfileDelegate) Preconditions.checkNotNull(ProfilesModule.createProfileDelegate(this.uiEventsHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfilesModule_ProvideProfilesDelegateFactory create(ProfilesModule module, Provider<UiEventsHandler> uiEventsHandler) {
        return new ProfilesModule_ProvideProfilesDelegateFactory(module, uiEventsHandler);
    }
}
