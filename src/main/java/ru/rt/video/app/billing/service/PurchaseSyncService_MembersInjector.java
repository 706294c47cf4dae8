/*
 * Static helpers that write a PurchaseSyncService's interactor, Rx schedulers and network
 * preferences straight into its fields. Each helper is independent, so they can run in any order,
 * and none checks for null.
 */
package ru.rt.video.app.billing.service;

import ru.rt.video.app.billing.api.IBillingInteractor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class PurchaseSyncService_MembersInjector {
  public static void injectInteractor(PurchaseSyncService instance, IBillingInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSchedulers(PurchaseSyncService instance, RxSchedulersAbs schedulers) {
    instance.rxSchedulers = schedulers;
  }

  public static void injectPreferences(PurchaseSyncService instance, INetworkPrefs preferences) {
    instance.preferences = preferences;
  }
}
