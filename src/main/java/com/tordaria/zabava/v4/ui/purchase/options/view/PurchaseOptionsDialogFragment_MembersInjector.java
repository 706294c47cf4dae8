/*
 * Gives a PurchaseOptionsDialogFragment its presenter, PurchaseOptionsHelper and
 * PurchaseOptionsAdapter through three static setters. Each overwrites one field, and they can be
 * called in any order.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view;

import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter;

public final class PurchaseOptionsDialogFragment_MembersInjector {
  public static void injectPresenter(PurchaseOptionsDialogFragment instance,
      PurchaseOptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * PurchaseOptionsHelper has no import, so it belongs to this view package rather than the
   * adapter subpackage.
   */
  public static void injectHelper(PurchaseOptionsDialogFragment instance,
      PurchaseOptionsHelper purchaseOptionsHelper) {
    instance.purchaseOptionsHelper = purchaseOptionsHelper;
  }

  public static void injectAdapter(PurchaseOptionsDialogFragment instance,
      PurchaseOptionsAdapter adapter) {
    instance.adapter = adapter;
  }
}
