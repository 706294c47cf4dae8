/*
 * Static setters that each assign one dependency to a ServiceListFragment field: the presenter,
 * the purchase options holder or the UI events handler. The fields must be visible within this
 * package for these direct writes to compile. No value is checked, so a null passes straight
 * through.
 */
package com.tordaria.zabava.v4.ui.servicelist.view;

import com.tordaria.zabava.v4.ui.servicelist.presenter.ServiceListPresenter;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ServiceListFragment_MembersInjector {
  public static void injectPresenter(ServiceListFragment instance, ServiceListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPurchaseOptionsHolder(ServiceListFragment instance,
      PurchaseOptionsHolder purchaseOptionsHolder) {
    instance.purchaseOptionsHolder = purchaseOptionsHolder;
  }

  public static void injectUiEventsHandler(ServiceListFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
