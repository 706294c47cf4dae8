/*
 * Dagger factory that yields the offline DownloadDatabase by calling OfflineLoadingModule's static
 * provideDatabase with the Context current at each get(). If that method returns null, the factory
 * throws with a fixed message rather than passing null to dependents. The module and the Context
 * provider are both supplied through create.
 */
package ru.rt.video.app.database.download.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.database.download.DownloadDatabase;

public final class OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory implements Factory<DownloadDatabase> {
  private final OfflineLoadingModule module;

  private final Provider<Context> contextProvider;

  private OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory(
      OfflineLoadingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadDatabase get() {
    // No instance is cached here, so every get() calls provideDatabase again and returns whatever
    // it builds.
    return Preconditions.checkNotNull(OfflineLoadingModule.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory create(
      OfflineLoadingModule module, Provider<Context> contextProvider) {
    return new OfflineLoadingModule_ProvideOfflineDatabase$database_userReleaseFactory(module, contextProvider);
  }
}
