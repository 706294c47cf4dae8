package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLocalBroadcastManager$core_userReleaseFactory implements Factory<LocalBroadcastManager> {
  private Provider<Context> contextProvider;

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(contextProvider.get());
  }

  /**
   * DaggerAndroidComponent calls this static entry directly with its own context. Each call
   * therefore runs provideLocalBroadcastManager again, with no caching here.
   */
  public static LocalBroadcastManager provideLocalBroadcastManager(Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(AndroidModule.provideLocalBroadcastManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
