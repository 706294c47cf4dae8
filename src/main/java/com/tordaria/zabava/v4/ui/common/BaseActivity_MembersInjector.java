/*
 * Assigns dependencies to the fields of a BaseActivity, with one static method per field. Each
 * method writes its argument straight into the field, with no null check or copy. The methods
 * share no state and need no order among themselves, and a second call on the same instance
 * overwrites the earlier value.
 */
package com.tordaria.zabava.v4.ui.common;

import com.tordaria.zabava.v4.ui.menu.MenuManager;

import ru.rt.video.app.billing.api.IBillingManager;
import ru.rt.video.app.navigation.NavigatorAbs;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.terrakok.cicerone.NavigatorHolder;

public final class BaseActivity_MembersInjector {
  public static void injectMenuManager(BaseActivity instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }

  public static void injectBillingManager(BaseActivity instance, IBillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectNavigator(BaseActivity instance, NavigatorAbs navigator) {
    instance.navigator = navigator;
  }

  /**
   * The router is stored in the field named baseRouter, not router.
   */
  public static void injectRouter(BaseActivity instance, IRouter router) {
    instance.baseRouter = router;
  }

  public static void injectPaymentsFlowInteractor(BaseActivity instance,
      IPaymentsFlowInteractor paymentsFlowInteractor) {
    instance.paymentsFlowInteractor = paymentsFlowInteractor;
  }

  public static void injectNavigatorHolder(BaseActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
