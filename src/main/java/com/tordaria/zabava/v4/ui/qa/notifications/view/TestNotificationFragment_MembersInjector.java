/*
 * Gives a TestNotificationFragment its notification adapter, presenter, UI calculator and UI
 * events handler by assigning each straight into a field of the same name or a close one. Each
 * method sets one distinct field, so no call order is required.
 */
package com.tordaria.zabava.v4.ui.qa.notifications.view;

import com.tordaria.zabava.v4.ui.qa.notifications.TestNotificationAdapter;
import com.tordaria.zabava.v4.ui.qa.notifications.presenter.TestNotificationPresenter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class TestNotificationFragment_MembersInjector {
  public static void injectAdapter(TestNotificationFragment instance,
      TestNotificationAdapter notificationAdapter) {
    instance.notificationAdapter = notificationAdapter;
  }

  public static void injectPresenter(TestNotificationFragment instance,
      TestNotificationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCalculator(TestNotificationFragment instance,
      UiCalculator uiCalculator) {
    // The method is called injectCalculator, but it fills the uiCalculator field. Renaming that
    // field means updating this line.
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(TestNotificationFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
