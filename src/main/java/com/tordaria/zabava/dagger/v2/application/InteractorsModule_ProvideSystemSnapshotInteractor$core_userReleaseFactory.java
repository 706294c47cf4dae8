/*
 * Builds the SystemSnapshotInteractor from an IRemoteApi, an ILoginInteractor, Android's
 * ConnectivityManager and CorePreferences, each held as a Provider and resolved only when get()
 * runs. The four values go by position to the static
 * InteractorsModule.provideSystemSnapshotInteractor, and a null result is rejected. Instances come
 * from create(), because the constructor is private.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.net.ConnectivityManager;

import com.tordaria.zabava.interactors.snapshot.SystemSnapshotInteractor;
import com.tordaria.zabava.utils.CorePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.profile.api.interactors.auth.ILoginInteractor;

public final class InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory implements Factory<SystemSnapshotInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<ILoginInteractor> loginInteractorProvider;

  /**
   * Only a Provider is stored, so no ConnectivityManager is obtained until get() runs.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CorePreferences> corePreferencesProvider;

  private InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory(
      InteractorsModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<ILoginInteractor> loginInteractorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CorePreferences> corePreferencesProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.corePreferencesProvider = corePreferencesProvider;
  }

  @Override
  public SystemSnapshotInteractor get() {
    // Providers are asked left to right, remote API first and preferences last; if one throws, the
    // later ones and the module method are skipped. Nothing is cached, so repeated calls repeat
    // every lookup.
    return Preconditions.checkNotNull(InteractorsModule.provideSystemSnapshotInteractor(remoteApiProvider.get(), loginInteractorProvider.get(), connectivityManagerProvider.get(), corePreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory create(
      InteractorsModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<ILoginInteractor> loginInteractorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CorePreferences> corePreferencesProvider) {
    return new InteractorsModule_ProvideSystemSnapshotInteractor$core_userReleaseFactory(module, remoteApiProvider, loginInteractorProvider, connectivityManagerProvider, corePreferencesProvider);
  }
}
