/*
 * Provides the MultiEpgItemsCache by handing a CacheManager from its provider to
 * AppModule.provideMultiEpgItemsCache. The factory keeps no result between calls, so each get()
 * asks the module again. Whether callers share one cache therefore depends on what the module
 * returns, and a null result fails with NullPointerException.
 */
package ru.rt.video.app.di.application;

import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgItemsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.CacheManager;

public final class AppModule_ProvideMultiEpgItemsCache$app4_userReleaseFactory implements Factory<MultiEpgItemsCache> {
  private final AppModule module;

  private final Provider<CacheManager> cacheManagerProvider;

  private AppModule_ProvideMultiEpgItemsCache$app4_userReleaseFactory(AppModule module,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MultiEpgItemsCache get() {
    // The CacheManager is fetched on every call, before the module method runs.
    return Preconditions.checkNotNull(
        module.provideMultiEpgItemsCache(cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMultiEpgItemsCache$app4_userReleaseFactory create(AppModule module,
      Provider<CacheManager> cacheManagerProvider) {
    return new AppModule_ProvideMultiEpgItemsCache$app4_userReleaseFactory(module, cacheManagerProvider);
  }
}
