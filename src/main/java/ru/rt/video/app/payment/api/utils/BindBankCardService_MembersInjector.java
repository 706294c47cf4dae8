/*
 * Static setters that Dagger calls to fill a BindBankCardService's fields after the service
 * exists, one dependency per method; the fields are written directly, so they must be visible from
 * this package.
 */
package ru.rt.video.app.payment.api.utils;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.prefs.INetworkPrefs;
import ru.rt.video.app.push.api.IPushNotificationManager;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;

public final class BindBankCardService_MembersInjector {
  public static void injectErrorMessageResolver(BindBankCardService instance, ErrorMessageResolver errorMessageResolver) {
    // Each setter only assigns; none checks for null, so a null argument is stored as is.
    instance.errorMessageResolver = errorMessageResolver;
  }

  public static void injectPaymentsInteractor(BindBankCardService instance, IPaymentsInteractor paymentsInteractor) {
    // Parameter and field names differ here and below: the payments interactor goes into
    // interactor and the network prefs into preferences.
    instance.interactor = paymentsInteractor;
  }

  public static void injectNetworkPrefs(BindBankCardService instance, INetworkPrefs networkPrefs) {
    instance.preferences = networkPrefs;
  }

  public static void injectPushNotificationManager(BindBankCardService instance,
      IPushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectResourceResolver(BindBankCardService instance, IResourceResolver resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }

  public static void injectRxSchedulers(BindBankCardService instance, RxSchedulersAbs rxSchedulers) {
    instance.rxSchedulers = rxSchedulers;
  }
}
