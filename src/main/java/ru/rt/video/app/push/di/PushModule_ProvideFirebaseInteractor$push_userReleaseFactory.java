/*
 * Supplies the Firebase cloud messaging interactor. create() stores a module reference with
 * providers for the remote API and push prefs, and get() fetches both and passes them to the
 * static PushModule.provideFirebaseCloudMessagingInteractor.
 */
package ru.rt.video.app.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.push.api.IPushPrefs;
import ru.rt.video.app.push.api.fcm.IFirebaseCloudMessagingInteractor;

/**
 * This is a Factory implementation that provides an IFirebaseCloudMessagingInteractor built from the IRemoteApi and IPushPrefs dependencies.
 */
public final class PushModule_ProvideFirebaseInteractor$push_userReleaseFactory implements Factory<IFirebaseCloudMessagingInteractor> {
  private final PushModule module;
  private final Provider<IRemoteApi> remoteApiProvider;
  private final Provider<IPushPrefs> pushPrefsProvider;

  private PushModule_ProvideFirebaseInteractor$push_userReleaseFactory(
      PushModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<IPushPrefs> pushPrefsProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public IFirebaseCloudMessagingInteractor get() {
    // The module method is called on every get(), and sharing is left to the caller;
    // DaggerPushComponent wraps this factory in DoubleCheck for that. Arguments are remote API,
    // then push prefs. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        PushModule.provideFirebaseCloudMessagingInteractor(remoteApiProvider.get(), pushPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new instance of the factory.
   */
  public static PushModule_ProvideFirebaseInteractor$push_userReleaseFactory create(
      PushModule module,
      Provider<IRemoteApi> remoteApiProvider,
      Provider<IPushPrefs> pushPrefsProvider) {
    return new PushModule_ProvideFirebaseInteractor$push_userReleaseFactory(module, remoteApiProvider, pushPrefsProvider);
  }
}
