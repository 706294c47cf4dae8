/*
 * Sets a ServiceDetailsFragment's presenter, purchase buttons helper and UI events handler by
 * assigning each into its own field. The methods share no state, so their order is free, and null
 * is stored unchanged.
 */
package com.tordaria.zabava.v4.ui.service.view;

import com.tordaria.zabava.v4.ui.service.presenter.ServiceDetailsPresenter;

import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class ServiceDetailsFragment_MembersInjector {
  public static void injectPresenter(ServiceDetailsFragment instance,
      ServiceDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPurchaseButtonsHelper(ServiceDetailsFragment instance,
      PurchaseButtonsHelper purchaseButtonsHelper) {
    // The purchase buttons helper type here is the same one that SeasonListFragment receives.
    instance.purchaseButtonsHelper = purchaseButtonsHelper;
  }

  public static void injectUiEventsHandler(ServiceDetailsFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
