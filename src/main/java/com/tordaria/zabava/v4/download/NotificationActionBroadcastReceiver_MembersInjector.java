/*
 * Sets the offline interactor and Rx schedulers of an existing NotificationActionBroadcastReceiver
 * by direct field writes. The interactor is stored in the field named interactor.
 */
package com.tordaria.zabava.v4.download;

import com.tordaria.zabava.interactors.offline.IOfflineInteractor;

import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class NotificationActionBroadcastReceiver_MembersInjector {
  public static void injectOfflineInteractor(NotificationActionBroadcastReceiver instance,
      IOfflineInteractor offlineInteractor) {
    instance.interactor = offlineInteractor;
  }

  public static void injectRxSchedulersAbs(NotificationActionBroadcastReceiver instance,
      RxSchedulersAbs rxSchedulersAbs) {
    instance.rxSchedulersAbs = rxSchedulersAbs;
  }
}
