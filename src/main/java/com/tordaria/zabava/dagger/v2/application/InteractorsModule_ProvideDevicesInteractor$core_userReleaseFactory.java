/*
 * Builds a DevicesInteractor by taking an IRemoteApi from its provider and handing it to the
 * static InteractorsModule.provideDevicesInteractor. create() is the only entry point, because the
 * constructor is private.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.devices.DevicesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;

public final class InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory implements Factory<DevicesInteractor> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public DevicesInteractor get() {
    // Each call resolves IRemoteApi afresh through the provider. Whether the same instance comes
    // back depends on that provider and the module method, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(InteractorsModule.provideDevicesInteractor(remoteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory create(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider) {
    return new InteractorsModule_ProvideDevicesInteractor$core_userReleaseFactory(module, remoteApiProvider);
  }
}
