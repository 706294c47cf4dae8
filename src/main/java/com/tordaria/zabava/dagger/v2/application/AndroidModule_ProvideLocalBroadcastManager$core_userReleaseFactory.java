/*
 * Produces a LocalBroadcastManager from AndroidModule for a given Context; besides the
 * Provider-style get, it exposes a static provideLocalBroadcastManager that the component calls
 * directly with its own module and Context.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLocalBroadcastManager$core_userReleaseFactory implements Factory<LocalBroadcastManager> {
  private AndroidModule module;

  private Provider<Context> contextProvider;

  public AndroidModule_ProvideLocalBroadcastManager$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(AndroidModule module, Context context) {
    // Rejects a null from the module with a NullPointerException; nothing here caches, so every
    // call reaches getLocalBroadcastManager.
    return Preconditions.checkNotNull(module.getLocalBroadcastManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
