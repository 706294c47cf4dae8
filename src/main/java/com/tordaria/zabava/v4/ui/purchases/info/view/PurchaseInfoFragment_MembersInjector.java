/*
 * Sets a PurchaseInfoFragment's presenter and UI events handler through direct field writes. The
 * two touch separate fields, so their order does not matter, and a null argument is stored as
 * given.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view;

import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class PurchaseInfoFragment_MembersInjector {
  public static void injectPresenter(PurchaseInfoFragment instance,
      PurchaseInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiEventsHandler(PurchaseInfoFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
