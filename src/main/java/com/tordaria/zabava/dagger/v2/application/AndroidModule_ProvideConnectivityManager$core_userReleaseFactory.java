/*
 * Adapts AndroidModule.getConnectivityManager to a Provider of ConnectivityManager: get obtains a
 * Context from contextProvider, passes it to the module and checks the result.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideConnectivityManager$core_userReleaseFactory implements Factory<ConnectivityManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideConnectivityManager$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // checkNotNull makes a null from the module fail fast as a NullPointerException with this
    // message; each call asks the module again, so repeated gets share one instance only when the
    // component wraps this factory in DoubleCheck.
    return (ConnectivityManager) Preconditions.checkNotNull(module.getConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideConnectivityManager$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideConnectivityManager$core_userReleaseFactory(module, contextProvider);
  }
}
