/*
 * Hands a BillingFragment its presenter, billing helper and router, one static method per
 * dependency, each a plain field assignment with no checks. Each method writes its own field, so
 * the three can be called in any order.
 */
package com.tordaria.zabava.v4.ui.purchase.view;

import com.tordaria.zabava.v4.ui.purchase.presenter.BillingPresenter;

import ru.rt.video.app.billing.api.IBillingHelper;
import ru.rt.video.app.navigation.api.IRouter;

public final class BillingFragment_MembersInjector {
  public static void injectPresenter(BillingFragment instance, BillingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBillingHelper(BillingFragment instance, IBillingHelper billingHelper) {
    instance.billingHelper = billingHelper;
  }

  public static void injectRouter(BillingFragment instance, IRouter router) {
    // The router goes into the field billingRouter rather than a field named router, so renaming
    // that field means editing this line.
    instance.billingRouter = router;
  }
}
