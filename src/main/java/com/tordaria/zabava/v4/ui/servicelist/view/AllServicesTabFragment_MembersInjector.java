/*
 * Static setters that fill three fields of an AllServicesTabFragment: its presenter, adapter and
 * UI events handler. Each method writes one field and checks nothing, so a null is stored as
 * given. The three calls can run in any order.
 */
package com.tordaria.zabava.v4.ui.servicelist.view;

import com.tordaria.zabava.v4.ui.servicelist.presenter.AllServicesTabPresenter;
import com.tordaria.zabava.v4.ui.servicelist.view.adapter.AllServicesTabAdapter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class AllServicesTabFragment_MembersInjector {
  public static void injectPresenter(AllServicesTabFragment instance,
      AllServicesTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(AllServicesTabFragment instance,
      AllServicesTabAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectUiEventsHandler(AllServicesTabFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
