package ru.rt.video.app.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.push.api.IPushNotificationManager;
import ru.rt.video.app.push.internal.PushNotificationManager;

/**
 * Provides a push notification manager for the app.
 * Dependencies:
 * - {@link PushNotificationManager}
 */
public final class PushModule_ProvidePushNotificationManager$push_userReleaseFactory implements Factory<IPushNotificationManager> {
  private Provider<PushNotificationManager> managerProvider;

  public PushModule_ProvidePushNotificationManager$push_userReleaseFactory(
      Provider<PushNotificationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Provides an instance of {@link IPushNotificationManager}.
   * Dependencies:
   * - {@link PushNotificationManager}
   * @param manager instance of {@link PushNotificationManager}
   * @return instance of {@link IPushNotificationManager}
   */
  public static IPushNotificationManager provide(PushNotificationManager manager) {
    // This method is static, so callers that already hold a PushNotificationManager can convert it
    // without a factory instance. DaggerPushComponent calls it this way. A null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PushModule.providePushNotificationManager(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IPushNotificationManager get() {
    return provide(managerProvider.get());
  }
}
