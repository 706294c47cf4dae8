/*
 * Places a RemindersPresenter into a RemindersFragment's non-private presenter field.
 */
package com.tordaria.zabava.v4.ui.reminders.view;

import com.tordaria.zabava.v4.ui.reminders.presenter.RemindersPresenter;

public final class RemindersFragment_MembersInjector {
  public static void injectPresenter(RemindersFragment instance, RemindersPresenter presenter) {
    instance.presenter = presenter;
  }
}
