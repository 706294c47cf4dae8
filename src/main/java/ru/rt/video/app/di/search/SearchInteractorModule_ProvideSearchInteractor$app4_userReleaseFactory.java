/*
 * Supplies a SearchInteractor to the injection graph. create stores a module and three providers,
 * and each get resolves the remote API, the memory policy helper and the cache manager, then lets
 * the module build the interactor. Nothing is cached here, so whether callers share one interactor
 * depends on how the providers and module are scoped.
 */
package ru.rt.video.app.di.search;

import com.tordaria.zabava.interactors.search.SearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.utils.CacheManager;
import ru.rt.video.app.utils.MemoryPolicyHelper;

public final class SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory implements Factory<SearchInteractor> {
  private final SearchInteractorModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<MemoryPolicyHelper> memoryPolicyHelperProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory(
      SearchInteractorModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.memoryPolicyHelperProvider = memoryPolicyHelperProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SearchInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in that order before the
    // module runs. A null result throws NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        this.module.provideSearchInteractor(
            remoteApiProvider.get(),
            memoryPolicyHelperProvider.get(),
            cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, since the constructor is private, and nothing is
   * resolved until get is called.
   */
  public static SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory create(
      SearchInteractorModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<MemoryPolicyHelper> memoryPolicyHelperProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new SearchInteractorModule_ProvideSearchInteractor$app4_userReleaseFactory(
        module, remoteApiProvider, memoryPolicyHelperProvider, cacheManagerProvider);
  }
}
