/*
 * Builds an OfflineAssetsHelper for a Dagger graph from a Context provider and a FileUtils
 * provider. Their values go to the static UtilitiesModule.provideOfflineAssetsHelper. Only the
 * providers are stored, so both dependencies are resolved at the moment a helper is requested.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.database.download.utils.OfflineAssetsHelper;
import ru.rt.video.app.utils.FileUtils;

public final class UtilitiesModule_ProvideOfflineAssetsHelperFactory implements Factory<OfflineAssetsHelper> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private UtilitiesModule_ProvideOfflineAssetsHelperFactory(UtilitiesModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public OfflineAssetsHelper get() {
    // Arguments are evaluated left to right, so the Context is obtained before the FileUtils
    // instance. Both providers and the module method run on every get(), and a null helper throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(UtilitiesModule.provideOfflineAssetsHelper(contextProvider.get(), fileUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Neither provider is resolved or checked here. Problems with them appear only when get() is
   * called.
   */
  public static UtilitiesModule_ProvideOfflineAssetsHelperFactory create(UtilitiesModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider) {
    return new UtilitiesModule_ProvideOfflineAssetsHelperFactory(module, contextProvider, fileUtilsProvider);
  }
}
