/*
 * Supplies a FabricInitializer to a Dagger graph by handing the Context from an upstream provider
 * to the static UtilitiesModule.provideFabricInitializer. The factory stores only the provider, so
 * the Context is looked up at request time.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import com.tordaria.zabava.utils.fabric.FabricInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideFabricInitializer$core_userReleaseFactory implements Factory<FabricInitializer> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  private UtilitiesModule_ProvideFabricInitializer$core_userReleaseFactory(
      UtilitiesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FabricInitializer get() {
    // The Context provider is queried on each get() and the module method is called each time,
    // with nothing cached here. A null initializer throws NullPointerException.
    return Preconditions.checkNotNull(UtilitiesModule.provideFabricInitializer(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The Context provider is only stored by this call and is not resolved until get().
   */
  public static UtilitiesModule_ProvideFabricInitializer$core_userReleaseFactory create(
      UtilitiesModule module, Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideFabricInitializer$core_userReleaseFactory(module, contextProvider);
  }
}
