/*
 * Sets DownloadDrmService's notification manager, offline interactor and Rx schedulers through
 * plain field writes, one static method per field. The service must already exist. Each method
 * only assigns, so a null argument is stored as is and a second call keeps the last value.
 */
package com.tordaria.zabava.interactors.offline.download;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;
import com.tordaria.zabava.interactors.offline.download.interfaces.DownloadNotificationManager;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class DownloadDrmService_MembersInjector {
  public static void injectDownloadNotificationManager(DownloadDrmService instance,
      DownloadNotificationManager downloadNotificationManager) {
    instance.notificationManager = downloadNotificationManager;
  }

  public static void injectOfflineInteractor(DownloadDrmService instance, IOfflineInteractor offlineInteractor) {
    instance.offlineInteractor = offlineInteractor;
  }

  public static void injectRxSchedulersAbs(DownloadDrmService instance, RxSchedulersAbs rxSchedulersAbs) {
    instance.rxSchedulers = rxSchedulersAbs;
  }
}
