/*
 * Adapts AndroidModule.getPackageInfo to a Provider of PackageInfo: get pulls a Context from the
 * injected provider, hands it to the module and returns the result.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppPackageInfo$core_userReleaseFactory implements Factory<PackageInfo> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideAppPackageInfo$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfo get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so get never returns null.
    return (PackageInfo) Preconditions.checkNotNull(module.getPackageInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideAppPackageInfo$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAppPackageInfo$core_userReleaseFactory(module, contextProvider);
  }
}
