/*
 * Supplies the profiles list adapter. get() obtains a ProfileDelegate from its provider and passes
 * it to the static ProfilesModule.createProfilesAdapter, rejecting a null result with
 * NullPointerException.
 */
package ru.rt.video.app.di.profiles;

import com.tordaria.zabava.v4.ui.profiles.list.view.ProfileDelegate;
import com.tordaria.zabava.v4.ui.profiles.list.view.ProfilesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilesModule_ProvideProfilesAdapterFactory implements Factory<ProfilesAdapter> {
    private final ProfilesModule module;
    private final Provider<ProfileDelegate> profileDelegateProvider;

    private ProfilesModule_ProvideProfilesAdapterFactory(ProfilesModule module, Provider<ProfileDelegate> provider) {
        this.module = module;
        this.profileDelegateProvider = provider;
    }

    @Override
    public final ProfilesAdapter get() {
        // The delegate is fetched from its provider at each call, so whether several adapters
        // share one delegate depends on how that provider is bound. Nothing is cached here.
        return (ProfilesAdapter) Preconditions.checkNotNull(ProfilesModule.createProfilesAdapter(this.profileDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfilesModule_ProvideProfilesAdapterFactory create(ProfilesModule module, Provider<ProfileDelegate> profileDelegate) {
        return new ProfilesModule_ProvideProfilesAdapterFactory(module, profileDelegate);
    }
}
