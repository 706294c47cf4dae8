/*
 * Stores an ApiLogsPresenter into an ApiLogsFragment's non-private presenter field.
 */
package com.tordaria.zabava.v4.ui.qa.apilogs.view;

import com.tordaria.zabava.v4.ui.qa.apilogs.presenter.ApiLogsPresenter;

public final class ApiLogsFragment_MembersInjector {
  public static void injectPresenter(ApiLogsFragment instance, ApiLogsPresenter presenter) {
    instance.presenter = presenter;
  }
}
