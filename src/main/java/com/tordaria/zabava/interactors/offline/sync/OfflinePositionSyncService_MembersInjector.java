/*
 * Fills the media-position interactor, offline interactor and Rx schedulers fields of an existing
 * OfflinePositionSyncService by direct assignment, one independent static method per field.
 */
package com.tordaria.zabava.interactors.offline.sync;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;

import ru.rt.video.app.domain.api.mediapositions.IMediaPositionInteractor;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class OfflinePositionSyncService_MembersInjector {
  public static void injectMediaPositionInteractor(OfflinePositionSyncService instance,
      IMediaPositionInteractor mediaPositionInteractor) {
    instance.mediaPositionInteractor = mediaPositionInteractor;
  }

  public static void injectOfflineInteractor(OfflinePositionSyncService instance,
      IOfflineInteractor offlineInteractor) {
    instance.offlineInteractor = offlineInteractor;
  }

  public static void injectRxSchedulersAbs(OfflinePositionSyncService instance, RxSchedulersAbs rxSchedulersAbs) {
    // The value lands in the field named rxSchedulers. Like the other setters, this one stores
    // whatever is passed, null included.
    instance.rxSchedulers = rxSchedulersAbs;
  }
}
