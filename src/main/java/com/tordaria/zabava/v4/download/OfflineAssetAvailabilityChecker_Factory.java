/*
 * Dagger factory for OfflineAssetAvailabilityChecker, combining the offline interactor, the
 * content-availability interactor and the Rx schedulers. create() keeps the three providers. get()
 * asks each provider for a value in constructor order and builds a new checker per call.
 */
package com.tordaria.zabava.v4.download;

import com.tordaria.zabava.interactors.content.ContentAvailabilityInteractor;
import com.tordaria.zabava.interactors.offline.IOfflineInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class OfflineAssetAvailabilityChecker_Factory
    implements Factory<OfflineAssetAvailabilityChecker> {
  private final Provider<IOfflineInteractor> interactorProvider;

  /**
   * Typed to the concrete ContentAvailabilityInteractor rather than an interface. A provider such
   * as ContentAvailabilityInteractor_Factory fits here, since it builds one per get() from an
   * IRemoteApi.
   */
  private final Provider<ContentAvailabilityInteractor> contentAvailabilityProvider;

  private final Provider<RxSchedulersAbs> schedulersProvider;

  private OfflineAssetAvailabilityChecker_Factory(
      Provider<IOfflineInteractor> interactorProvider,
      Provider<ContentAvailabilityInteractor> contentAvailabilityProvider,
      Provider<RxSchedulersAbs> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.contentAvailabilityProvider = contentAvailabilityProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public final OfflineAssetAvailabilityChecker get() {
    // The providers are queried on every call. A provider that makes a new instance per request
    // therefore gives each checker its own interactors, while a shared binding gives all checkers
    // the same one.
    return new OfflineAssetAvailabilityChecker(
        interactorProvider.get(), contentAvailabilityProvider.get(), schedulersProvider.get());
  }

  public static OfflineAssetAvailabilityChecker_Factory create(
      Provider<IOfflineInteractor> interactorProvider,
      Provider<ContentAvailabilityInteractor> contentAvailabilityProvider,
      Provider<RxSchedulersAbs> schedulersProvider) {
    return new OfflineAssetAvailabilityChecker_Factory(
        interactorProvider, contentAvailabilityProvider, schedulersProvider);
  }
}
