/*
 * Builds a DownloadNotificationManager by passing a Context, the system NotificationManager and a
 * resource resolver into AppModule.provideDownloadNotificationManager. create() captures the
 * module and the three providers once. Each get() then pulls a value from every provider and calls
 * the module, so a provider that makes new objects will make them on every request. A null from
 * the module becomes NullPointerException instead of being returned.
 */
package ru.rt.video.app.di.application;

import android.app.NotificationManager;
import android.content.Context;

import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.IResourceResolver;

public final class AppModule_ProvideMobileDownloadNotificationCreator$app4_userReleaseFactory
    implements Factory<DownloadNotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<IResourceResolver> resourceResolverProvider;

  private AppModule_ProvideMobileDownloadNotificationCreator$app4_userReleaseFactory(
      AppModule module, Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  @Override
  public DownloadNotificationManager get() {
    // Java evaluates the arguments left to right: context first, then the notification manager,
    // then the resolver, and only then does the module method run.
    return Preconditions.checkNotNull(
        module.provideDownloadNotificationManager(contextProvider.get(),
            notificationManagerProvider.get(), resourceResolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideMobileDownloadNotificationCreator$app4_userReleaseFactory create(
      AppModule module, Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<IResourceResolver> resourceResolverProvider) {
    return new AppModule_ProvideMobileDownloadNotificationCreator$app4_userReleaseFactory(module,
        contextProvider, notificationManagerProvider, resourceResolverProvider);
  }
}
