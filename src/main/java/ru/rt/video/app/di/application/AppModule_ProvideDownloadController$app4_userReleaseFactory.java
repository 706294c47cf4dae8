/*
 * Supplies a DownloadController by asking AppModule for one, built from a Context that comes from
 * a provider. The module and the provider are set once through create(), and get() rejects a null
 * result.
 */
package ru.rt.video.app.di.application;

import android.content.Context;

import com.tordaria.zabava.interactors.offline.download.DownloadController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadController$app4_userReleaseFactory implements Factory<DownloadController> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideDownloadController$app4_userReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadController get() {
    // The Context provider is read on every call, so each get() goes through the module again; a
    // null return raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDownloadController(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDownloadController$app4_userReleaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDownloadController$app4_userReleaseFactory(module, contextProvider);
  }
}
