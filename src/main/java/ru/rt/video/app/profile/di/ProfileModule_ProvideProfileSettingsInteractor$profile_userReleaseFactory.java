/*
 * Supplies the profile settings interactor to a Dagger graph. create() keeps a module reference
 * and three providers, and every get() fetches the remote API, cache manager and profile prefs
 * afresh, hands them to the static ProfileModule.createProfileSettingsInteractor, and returns the
 * result once it is known to be non-null.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.profile.api.interactors.settings.IProfileSettingsInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.utils.CacheManager;

/**
 * This class provides a factory method to create an instance of IProfileSettingsInteractor.
 * It implements Factory of IProfileSettingsInteractor and overrides the get() method to create
 * and return an instance of IProfileSettingsInteractor using the provider methods of
 * IRemoteApi, CacheManager, and IProfilePrefs.
 */
public final class ProfileModule_ProvideProfileSettingsInteractor$profile_userReleaseFactory implements Factory<IProfileSettingsInteractor> {
  private final ProfileModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<IProfilePrefs> profilePrefsProvider;

  private ProfileModule_ProvideProfileSettingsInteractor$profile_userReleaseFactory(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.profilePrefsProvider = profilePrefsProvider;
  }

  @Override
  public IProfileSettingsInteractor get() {
    // No instance is kept between calls, so the module method runs on every get() unless the
    // caller memoizes this factory. The arguments go remote API, cache manager, profile prefs,
    // matching the module method's parameter order. A null from the module method becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(ProfileModule.createProfileSettingsInteractor(remoteApiProvider.get(), cacheManagerProvider.get(), profilePrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideProfileSettingsInteractor$profile_userReleaseFactory create(
      ProfileModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<IProfilePrefs> profilePrefsProvider) {
    // The providers are only stored here; none is invoked until get() runs, so creating the
    // factory triggers no dependency construction.
    return new ProfileModule_ProvideProfileSettingsInteractor$profile_userReleaseFactory(
        module, remoteApiProvider, cacheManagerProvider, profilePrefsProvider);
  }
}
