/*
 * Supplies the FileUtils binding to a Dagger graph. get() passes the Context from an upstream
 * provider to the static UtilitiesModule.provideFileUtils, whatever the factory's own name
 * suggests. Only the provider is held, so the Context is resolved per request.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.utils.FileUtils;

public final class UtilitiesModule_ProvideLogFileUtils$core_userReleaseFactory implements Factory<FileUtils> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  private UtilitiesModule_ProvideLogFileUtils$core_userReleaseFactory(UtilitiesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    // The Context is fetched and provideFileUtils is called on every get(). A null FileUtils makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideFileUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilitiesModule_ProvideLogFileUtils$core_userReleaseFactory create(
      UtilitiesModule module, Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideLogFileUtils$core_userReleaseFactory(module, contextProvider);
  }
}
