/*
 * Has the same three setters as the dialog variant, aimed at PurchaseOptionsFragment. The
 * presenter, helper and adapter each land in their own field, and no call depends on another.
 */
package com.tordaria.zabava.v4.ui.purchase.options.view;

import com.tordaria.zabava.v4.ui.purchase.options.presenter.PurchaseOptionsPresenter;
import com.tordaria.zabava.v4.ui.purchase.options.view.adapter.PurchaseOptionsAdapter;

public final class PurchaseOptionsFragment_MembersInjector {
  public static void injectPresenter(PurchaseOptionsFragment instance,
      PurchaseOptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(PurchaseOptionsFragment instance,
      PurchaseOptionsHelper purchaseOptionsHelper) {
    instance.purchaseOptionsHelper = purchaseOptionsHelper;
  }

  /**
   * Takes the adapter type imported from the adapter subpackage, matching the dialog fragment's
   * setter.
   */
  public static void injectAdapter(PurchaseOptionsFragment instance,
      PurchaseOptionsAdapter adapter) {
    instance.adapter = adapter;
  }
}
