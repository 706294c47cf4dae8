/*
 * Supplies a RemindersTabFragment with its reminders adapter, tab presenter, UI calculator and UI
 * events handler. Each static method does a single assignment into its own field, with no null
 * check and no ordering between calls.
 */
package com.tordaria.zabava.v4.ui.reminders.view;

import com.tordaria.zabava.v4.ui.reminders.adapters.RemindersAdapter;
import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersTabPresenter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class RemindersTabFragment_MembersInjector {
  public static void injectAdapter(RemindersTabFragment instance, RemindersAdapter remindersAdapter) {
    instance.remindersAdapter = remindersAdapter;
  }

  public static void injectPresenter(RemindersTabFragment instance, RemindersTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCalculator(RemindersTabFragment instance, UiCalculator uiCalculator) {
    // The injectCalculator argument is kept in uiCalculator, the same field naming used by the
    // other tab screens in this package tree.
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(RemindersTabFragment instance, UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
