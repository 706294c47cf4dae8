/*
 * Adapts AndroidModule.getNotificationManager to a Provider of NotificationManager, fetching a
 * Context from contextProvider on every get and handing it to the module.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNotificationManager$core_userReleaseFactory implements Factory<NotificationManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideNotificationManager$core_userReleaseFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // checkNotNull throws a NullPointerException carrying this message when the module yields
    // null; sharing one instance across gets is left to whatever wraps this factory, such as
    // DoubleCheck in DaggerAndroidComponent.
    return (NotificationManager) Preconditions.checkNotNull(module.getNotificationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AndroidModule_ProvideNotificationManager$core_userReleaseFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideNotificationManager$core_userReleaseFactory(module, contextProvider);
  }
}
