/*
 * Static setters that fill four fields of a ServiceListTabFragment: its presenter, adapter, UI
 * calculator and UI events handler. Each method is a single field write with no check or side
 * effect. Calling one twice replaces the earlier value, and a null is stored as given.
 */
package com.tordaria.zabava.v4.ui.servicelist.view;

import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListTabPresenter;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.ServiceListAdapter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ServiceListTabFragment_MembersInjector {
  public static void injectPresenter(ServiceListTabFragment instance,
      ServiceListTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ServiceListTabFragment instance, ServiceListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectUiCalculator(ServiceListTabFragment instance,
      UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(ServiceListTabFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
