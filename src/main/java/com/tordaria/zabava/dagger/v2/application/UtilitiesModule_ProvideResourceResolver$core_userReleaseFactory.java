/*
 * Supplies an IResourceResolver to a Dagger graph by passing the Context from an upstream provider
 * to the static UtilitiesModule.provideResourceResolver. Only the provider is stored, so the
 * Context is resolved when a resolver is requested.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IResourceResolver;

public final class UtilitiesModule_ProvideResourceResolver$core_userReleaseFactory implements Factory<IResourceResolver> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  private UtilitiesModule_ProvideResourceResolver$core_userReleaseFactory(UtilitiesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IResourceResolver get() {
    // The Context provider and the module method are both called on every get(), with nothing
    // cached. A null resolver throws NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideResourceResolver(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The Context provider is stored as given, and resolving it waits until get().
   */
  public static UtilitiesModule_ProvideResourceResolver$core_userReleaseFactory create(
      UtilitiesModule module, Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideResourceResolver$core_userReleaseFactory(module, contextProvider);
  }
}
