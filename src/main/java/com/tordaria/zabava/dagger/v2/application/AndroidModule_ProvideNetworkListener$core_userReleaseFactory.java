/*
 * Adapts AndroidModule.provideNetworkStatusListener to a Provider of NetworkStatusListener; it
 * holds only the module because that method takes no arguments.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.utils.NetworkStatusListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideNetworkListener$core_userReleaseFactory implements Factory<NetworkStatusListener> {
  private final AndroidModule module;

  private AndroidModule_ProvideNetworkListener$core_userReleaseFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public NetworkStatusListener get() {
    // A null result makes checkNotNull throw a NullPointerException with this message instead of
    // passing null on.
    return (NetworkStatusListener) Preconditions.checkNotNull(module.provideNetworkStatusListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideNetworkListener$core_userReleaseFactory create(
      AndroidModule module) {
    return new AndroidModule_ProvideNetworkListener$core_userReleaseFactory(module);
  }
}
