/*
 * Builds a TimeSyncController from an IRemoteApi and an RxSchedulersAbs. get() resolves both
 * providers and passes the values, in that order, to the static
 * InteractorsModule.provideTimeSyncController. This is the same type that the splash interactor
 * factory in this package wraps in DoubleCheck.lazy.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.utils.timesync.TimeSyncController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.api.IRemoteApi;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class InteractorsModule_ProvideTimeSyncControllerFactory implements Factory<TimeSyncController> {
  private final InteractorsModule module;

  private final Provider<IRemoteApi> remoteApiProvider;

  private final Provider<RxSchedulersAbs> rxSchedulersProvider;

  private InteractorsModule_ProvideTimeSyncControllerFactory(InteractorsModule module, Provider<IRemoteApi> remoteApiProvider,
      Provider<RxSchedulersAbs> rxSchedulersProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public TimeSyncController get() {
    // No caching happens here: each call resolves both providers again, and a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(InteractorsModule.provideTimeSyncController(remoteApiProvider.get(), rxSchedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InteractorsModule_ProvideTimeSyncControllerFactory create(InteractorsModule module,
      Provider<IRemoteApi> remoteApiProvider, Provider<RxSchedulersAbs> rxSchedulersProvider) {
    return new InteractorsModule_ProvideTimeSyncControllerFactory(module, remoteApiProvider, rxSchedulersProvider);
  }
}
