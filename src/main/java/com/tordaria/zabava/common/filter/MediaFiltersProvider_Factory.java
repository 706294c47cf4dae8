package com.tordaria.zabava.common.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.utils.IResourceResolver;

/**
 * Nothing is cached. Every get() asks the resolver provider again and returns a new
 * MediaFiltersProvider.
 */
public final class MediaFiltersProvider_Factory implements Factory<MediaFiltersProvider> {
  private final Provider<IResourceResolver> resolverProvider;

  private MediaFiltersProvider_Factory(Provider<IResourceResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MediaFiltersProvider get() {
    return new MediaFiltersProvider(resolverProvider.get());
  }

  /**
   * This is the only way to construct the factory, because the constructor is private.
   */
  public static MediaFiltersProvider_Factory create(
      Provider<IResourceResolver> resolverProvider) {
    return new MediaFiltersProvider_Factory(resolverProvider);
  }
}
