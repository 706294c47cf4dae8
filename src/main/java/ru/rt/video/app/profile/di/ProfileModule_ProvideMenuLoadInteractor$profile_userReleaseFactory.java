/*
 * Creates the menu load interactor from five providers: remote API, profile prefs, system info
 * loader, memory policy helper and cache manager. The component fills all five with adapters over
 * IProfileDependencies. Since it depends on no other profile binding, the component can wire it
 * before the service, session and login bindings that consume it.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.SystemInfoLoader;
import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.profile.api.interactors.IMenuLoadInteractor;
import ru.rt.video.app.profile.api.preferences.IProfilePrefs;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class ProfileModule_ProvideMenuLoadInteractor$profile_userReleaseFactory implements Factory<IMenuLoadInteractor> {
  private final ProfileModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<IProfilePrefs> profilePrefsProvider;

  /**
   * Among the component's bindings, only this one receives the system info loader.
   */
  private final Provider<SystemInfoLoader> systemInfoLoaderProvider;

  private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private ProfileModule_ProvideMenuLoadInteractor$profile_userReleaseFactory(
      ProfileModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<SystemInfoLoader> systemInfoLoaderProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.profilePrefsProvider = profilePrefsProvider;
    this.systemInfoLoaderProvider = systemInfoLoaderProvider;
    this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static ProfileModule_ProvideMenuLoadInteractor$profile_userReleaseFactory create(
      ProfileModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<IProfilePrefs> profilePrefsProvider,
      Provider<SystemInfoLoader> systemInfoLoaderProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ProfileModule_ProvideMenuLoadInteractor$profile_userReleaseFactory(
        module, remoteApiProvider, profilePrefsProvider, systemInfoLoaderProvider,
        memoryPolicyHelperProvider, cacheManagerProvider);
  }

  @Override
  public IMenuLoadInteractor get() {
    // Every call resolves all five providers again. The component's DoubleCheck turns this into
    // one build per successful resolution, and a throw caches nothing, so the next request
    // retries. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ProfileModule.createMenuLoadInteractor(remoteApiProvider.get(), profilePrefsProvider.get(),
            systemInfoLoaderProvider.get(), memoryPolicyHelperProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
