/*
 * Supplies a MediaPositionSender built by MediaPositionSyncModule.provideMediaPositionSender from
 * an IMediaPositionInteractor, the Rx schedulers and an IOfflineInteractor. This factory has a
 * public constructor, holds no module object and has no create(). get() resolves all three
 * providers and hands them to a static helper that does the null check.
 */
package com.tordaria.zabava.dagger.v2.application;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.utils.MediaPositionSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class MediaPositionSyncModule_ProvideMediaPositionTracker$core_userReleaseFactory
  implements Factory<MediaPositionSender> {
  private Provider<IMediaPositionInteractor> mediaPositionInteractorProvider;

  private Provider<RxSchedulersAbs> rxSchedulersProvider;

  /**
   * Typed as the same IOfflineInteractor that the offline interactor factory in this package
   * produces.
   */
  private Provider<IOfflineInteractor> offlineInteractorProvider;

  public MediaPositionSyncModule_ProvideMediaPositionTracker$core_userReleaseFactory(
    Provider<IMediaPositionInteractor> mediaPositionInteractorProvider,
    Provider<RxSchedulersAbs> rxSchedulersProvider,
    Provider<IOfflineInteractor> offlineInteractorProvider) {
    this.mediaPositionInteractorProvider = mediaPositionInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.offlineInteractorProvider = offlineInteractorProvider;
  }

  @Override
  public MediaPositionSender get() {
    return provideMediaPositionTracker(mediaPositionInteractorProvider.get(), rxSchedulersProvider.get(),
      offlineInteractorProvider.get());
  }

  /**
   * Callable directly with already-resolved values, so code that holds the three objects can get a
   * checked sender without any Provider. A null result throws NullPointerException.
   */
  public static MediaPositionSender provideMediaPositionTracker(
    IMediaPositionInteractor mediaPositionInteractor, RxSchedulersAbs rxSchedulers,
    IOfflineInteractor offlineInteractor) {
    return Preconditions.checkNotNull(MediaPositionSyncModule.provideMediaPositionSender(mediaPositionInteractor, rxSchedulers, offlineInteractor),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
