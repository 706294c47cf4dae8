/*
 * Gives a PurchaseHistoryFragment its presenter, list adapter, UI events handler and payments flow
 * interactor by writing them straight into its fields. Since the fields are reached directly from
 * another class in the same package, none of them can be private.
 */
package com.tordaria.zabava.v4.ui.purchases.history.view;

import com.tordaria.zabava.v4.ui.purchases.history.presenter.PurchaseHistoryPresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;

public final class PurchaseHistoryFragment_MembersInjector {
  public static void injectPresenter(PurchaseHistoryFragment instance,
      PurchaseHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(PurchaseHistoryFragment instance,
      PurchaseHistoryDelegationAdapter purchaseHistoryAdapter) {
    // The injectAdapter parameter ends up in purchaseHistoryAdapter. A second call replaces the
    // earlier adapter, because nothing checks whether the field is already set.
    instance.purchaseHistoryAdapter = purchaseHistoryAdapter;
  }

  public static void injectUiEventsHandler(PurchaseHistoryFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }

  public static void injectPaymentsFlowInteractor(PurchaseHistoryFragment instance,
      IPaymentsFlowInteractor paymentsFlowInteractor) {
    instance.paymentsFlowInteractor = paymentsFlowInteractor;
  }
}
