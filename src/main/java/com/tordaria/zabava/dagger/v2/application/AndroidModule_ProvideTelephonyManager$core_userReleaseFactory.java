/*
 * Adapts AndroidModule.getTelephonyManager to a Provider of TelephonyManager, pulling a Context
 * from contextProvider on each get and passing it to the module.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideTelephonyManager$core_userReleaseFactory implements Factory<TelephonyManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideTelephonyManager$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // injection sites never receive null; no caching happens at this level.
    return (TelephonyManager) Preconditions.checkNotNull(module.getTelephonyManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideTelephonyManager$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideTelephonyManager$core_userReleaseFactory(module, contextProvider);
  }
}
