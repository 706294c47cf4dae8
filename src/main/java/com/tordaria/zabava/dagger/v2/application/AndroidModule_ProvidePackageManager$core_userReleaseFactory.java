/*
 * Adapts AndroidModule.getPackageManager to a Provider of PackageManager; get resolves a Context
 * through contextProvider and forwards it to the module.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageManager$core_userReleaseFactory implements Factory<PackageManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvidePackageManager$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return (PackageManager) Preconditions.checkNotNull(module.getPackageManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called once per component from initialize; contextProvider is captured by reference and read
   * only inside get, so a null provider passed here shows up later as a NullPointerException from
   * get.
   */
  public static AndroidModule_ProvidePackageManager$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePackageManager$core_userReleaseFactory(module, contextProvider);
  }
}
