/*
 * Does the same job for PurchaseInfoTabletFragment, assigning the same PurchaseInfoPresenter type
 * and UI events handler. This lets the phone and tablet screens share one presenter type.
 */
package com.tordaria.zabava.v4.ui.purchases.info.view;

import com.tordaria.zabava.v4.ui.purchases.info.presenter.PurchaseInfoPresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class PurchaseInfoTabletFragment_MembersInjector {
  public static void injectPresenter(PurchaseInfoTabletFragment instance,
      PurchaseInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiEventsHandler(PurchaseInfoTabletFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
