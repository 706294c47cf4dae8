/*
 * Dagger factory for DownloadErrorHandler, whose only dependency is an IResourceResolver taken
 * from the provider given to create().
 */
package com.tordaria.zabava.interactors.offline.download;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.utils.IResourceResolver;

public final class DownloadErrorHandler_Factory implements Factory<DownloadErrorHandler> {
  private final Provider<IResourceResolver> resourceResolverProvider;

  private DownloadErrorHandler_Factory(Provider<IResourceResolver> resourceResolverProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public final DownloadErrorHandler get() {
    // Each call builds a new handler and asks the provider again, so this factory never hands out
    // the same handler twice.
    return new DownloadErrorHandler(resourceResolverProvider.get());
  }

  public static DownloadErrorHandler_Factory create(Provider<IResourceResolver> resourceResolverProvider) {
    return new DownloadErrorHandler_Factory(resourceResolverProvider);
  }
}
