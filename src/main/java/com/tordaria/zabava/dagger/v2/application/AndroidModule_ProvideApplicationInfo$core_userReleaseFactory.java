/*
 * Adapts AndroidModule.getApplicationInfo to a Provider of ApplicationInfo; each get fetches a
 * Context from contextProvider and forwards it to the module.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideApplicationInfo$core_userReleaseFactory implements Factory<ApplicationInfo> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideApplicationInfo$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationInfo get() {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of returning null; the Context is looked up anew on each call, so caching depends on
    // the provider passed in.
    return (ApplicationInfo) Preconditions.checkNotNull(module.getApplicationInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideApplicationInfo$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideApplicationInfo$core_userReleaseFactory(module, contextProvider);
  }
}
