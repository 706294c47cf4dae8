/*
 * Dagger factory that builds the pin interactor from the remote API and the pin prefs by calling
 * PinModule.createPinInteractor.
 */
package ru.rt.video.app.pincode.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.pincode.api.interactor.IPinInteractor;
import ru.rt.video.app.pincode.api.preferences.IPinPrefs;

public final class PinModule_ProvidePinInteractor$pincode_userReleaseFactory implements Factory<IPinInteractor> {
  private final PinModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<IPinPrefs> prefsProvider;

  private PinModule_ProvidePinInteractor$pincode_userReleaseFactory(PinModule module,
      Provider<IRemoteApi> remoteApiProvider, Provider<IPinPrefs> prefsProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.prefsProvider = prefsProvider;
  }

  public static PinModule_ProvidePinInteractor$pincode_userReleaseFactory create(PinModule module,
      Provider<IRemoteApi> remoteApiProvider, Provider<IPinPrefs> prefsProvider) {
    // The component wraps the returned factory in DoubleCheck, so its get runs once per component.
    return new PinModule_ProvidePinInteractor$pincode_userReleaseFactory(module, remoteApiProvider, prefsProvider);
  }

  @Override
  public IPinInteractor get() {
    // Both providers are read on every call, and in the component they read the dependencies; a
    // null interactor throws NullPointerException with this message.
    return Preconditions.checkNotNull(PinModule.createPinInteractor(remoteApiProvider.get(), prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
