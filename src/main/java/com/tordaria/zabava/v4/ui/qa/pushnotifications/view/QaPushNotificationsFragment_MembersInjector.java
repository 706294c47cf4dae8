/*
 * Stores a QaPushNotificationPresenter in a QaPushNotificationsFragment's presenter field. The
 * class names differ in plural form.
 */
package com.tordaria.zabava.v4.ui.qa.pushnotifications.view;

import com.tordaria.zabava.v4.ui.qa.pushnotifications.presenter.QaPushNotificationPresenter;

public final class QaPushNotificationsFragment_MembersInjector {
  public static void injectPresenter(QaPushNotificationsFragment instance,
      QaPushNotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
