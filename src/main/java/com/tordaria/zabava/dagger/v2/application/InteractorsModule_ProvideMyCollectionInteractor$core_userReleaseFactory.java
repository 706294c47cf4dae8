/*
 * Produces a MyCollectionInteractor from three dependencies: an IRemoteApi, a MemoryPolicyHelper
 * and a CacheManager. Each is pulled from its own provider when get() runs and passed by position
 * to the static InteractorsModule.provideMyCollectionInteractor. The factory is built through
 * create(), whose argument order matches the private constructor.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.mycollection.MyCollectionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory implements Factory<MyCollectionInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory(InteractorsModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MyCollectionInteractor get() {
    // Java evaluates the three provider.get() calls left to right before the module method runs,
    // so a provider that throws stops the later ones from being asked. A null return from the
    // module method throws NullPointerException.
    return Preconditions.checkNotNull(InteractorsModule.provideMyCollectionInteractor(remoteApiProvider.get(), memoryPolicyHelperProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The three provider types differ, so passing them to create() in another order fails to compile
   * rather than wiring one dependency into another's slot.
   */
  public static InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory create(InteractorsModule module,
      Provider<IRemoteApi> remoteApiProvider, Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new InteractorsModule_ProvideMyCollectionInteractor$core_userReleaseFactory(module, remoteApiProvider, memoryPolicyHelperProvider, cacheManagerProvider);
  }
}
