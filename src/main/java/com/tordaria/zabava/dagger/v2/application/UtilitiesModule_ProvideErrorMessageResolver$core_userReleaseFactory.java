/*
 * Builds an ErrorMessageResolver for a Dagger graph from two upstream providers, a resource
 * resolver and network preferences. Their current values are passed to the static
 * UtilitiesModule.provideErrorMessageResolver. The factory holds the providers rather than their
 * values, so both dependencies are resolved only when a resolver is requested.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.IResourceResolver;

public final class UtilitiesModule_ProvideErrorMessageResolver$core_userReleaseFactory implements Factory<ErrorMessageResolver> {
  private final UtilitiesModule module;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private final Provider<INetworkPrefs> networkPrefsProvider;

  private UtilitiesModule_ProvideErrorMessageResolver$core_userReleaseFactory(
      UtilitiesModule module,
      Provider<IResourceResolver> resourceResolverProvider,
      Provider<INetworkPrefs> networkPrefsProvider) {
    this.module = module;
    this.resourceResolverProvider = resourceResolverProvider;
    this.networkPrefsProvider = networkPrefsProvider;
  }

  @Override
  public ErrorMessageResolver get() {
    // Java evaluates arguments left to right, so the resource resolver provider is queried before
    // the network prefs provider. Both providers are asked again on every get(), and a null result
    // from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideErrorMessageResolver(resourceResolverProvider.get(), networkPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The providers are stored unchecked and untouched. Any failure in resolving them surfaces
   * later, at get() time, not here.
   */
  public static UtilitiesModule_ProvideErrorMessageResolver$core_userReleaseFactory create(
      UtilitiesModule module, Provider<IResourceResolver> resourceResolverProvider,
      Provider<INetworkPrefs> networkPrefsProvider) {
    return new UtilitiesModule_ProvideErrorMessageResolver$core_userReleaseFactory(module, resourceResolverProvider, networkPrefsProvider);
  }
}
