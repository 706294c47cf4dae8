/*
 * Supplies a ServiceDetailsTabFragment with its details adapter, tab presenter, UI calculator and
 * UI events handler, each by a single direct field write. Since the fragment's fields are touched
 * from this separate class, they cannot be private.
 */
package com.tordaria.zabava.v4.ui.service.view;

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsAdapter;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsTabPresenter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ServiceDetailsTabFragment_MembersInjector {
  public static void injectServiceAdapter(ServiceDetailsTabFragment instance,
      ServiceDetailsAdapter serviceDetailsAdapter) {
    instance.serviceDetailsAdapter = serviceDetailsAdapter;
  }

  public static void injectPresenter(ServiceDetailsTabFragment instance,
      ServiceDetailsTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiCalculator(ServiceDetailsTabFragment instance,
      UiCalculator uiCalculator) {
    // Unlike the other tab screens, this method is named injectUiCalculator, but it still fills
    // the uiCalculator field.
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(ServiceDetailsTabFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
