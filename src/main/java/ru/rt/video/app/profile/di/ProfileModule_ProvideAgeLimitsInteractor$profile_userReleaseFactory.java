/*
 * Builds an age limits interactor: on every get() it resolves the remote API, memory policy helper
 * and cache manager providers and passes the results, in that order, to
 * ProfileModule.createAgeLimitsInteractor. The factory caches nothing; the component's DoubleCheck
 * limits it to one instance per component.
 */
package ru.rt.video.app.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.profile.api.interactors.IAgeLimitsInteractor;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class ProfileModule_ProvideAgeLimitsInteractor$profile_userReleaseFactory implements Factory<IAgeLimitsInteractor> {
  private final ProfileModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ProfileModule_ProvideAgeLimitsInteractor$profile_userReleaseFactory(
      ProfileModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static ProfileModule_ProvideAgeLimitsInteractor$profile_userReleaseFactory create(
      ProfileModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ProfileModule_ProvideAgeLimitsInteractor$profile_userReleaseFactory(
        module, remoteApiProvider, memoryPolicyHelperProvider, cacheManagerProvider);
  }

  @Override
  public IAgeLimitsInteractor get() {
    // Providers are resolved left to right, so a null from a missing dependency fails in its
    // adapter before the module method runs. A null returned by createAgeLimitsInteractor throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ProfileModule.createAgeLimitsInteractor(
            remoteApiProvider.get(), memoryPolicyHelperProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
