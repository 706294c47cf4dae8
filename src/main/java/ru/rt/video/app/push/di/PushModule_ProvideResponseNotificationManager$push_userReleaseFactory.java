package ru.rt.video.app.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.push.api.IResponseNotificationManager;
import ru.rt.video.app.push.internal.ResponseNotificationManager;

/**
 * Provides the response notification manager for the app.
 * Dependencies: {@link ResponseNotificationManager}
 */
public final class PushModule_ProvideResponseNotificationManager$push_userReleaseFactory implements Factory<IResponseNotificationManager> {
  private Provider<ResponseNotificationManager> managerProvider;

  public PushModule_ProvideResponseNotificationManager$push_userReleaseFactory(
      Provider<ResponseNotificationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  /**
   * Provides the IResponseNotificationManager from the given ResponseNotificationManager.
   * @param manager The ResponseNotificationManager passed to the module.
   * @return The IResponseNotificationManager.
   */
  public static IResponseNotificationManager provide(ResponseNotificationManager manager) {
    // This method is static, so DaggerPushComponent can pass a ResponseNotificationManager it has
    // just built without going through a factory instance. A null from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        PushModule.provideResponseNotificationManager(manager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  /**
   * @return The IResponseNotificationManager provided for the ResponseNotificationManager.
   */
  @Override
  public IResponseNotificationManager get() {
    return provide(managerProvider.get());
  }
}
