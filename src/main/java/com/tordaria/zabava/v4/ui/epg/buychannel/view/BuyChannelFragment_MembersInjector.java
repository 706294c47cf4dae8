/*
 * Wires a BuyChannelFragment with its preferences, presenter, orientation listener,
 * purchase-button helper and UI events handler. Each static method stores its argument directly
 * into one field of the given instance. None reads another field or checks for null, so the calls
 * can run in any order and a repeated call replaces the value.
 */
package com.tordaria.zabava.v4.ui.epg.buychannel.view;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.epg.buychannel.presenter.BuyChannelPresenter;
import com.tordaria.zabava.v4.utils.orientation.BuyChannelOrientationEventListener;

import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class BuyChannelFragment_MembersInjector {
  public static void injectCorePreferences(BuyChannelFragment instance,
      CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  /**
   * The presenter goes into the field named presenter.
   */
  public static void injectBuyChannelPresenter(BuyChannelFragment instance,
      BuyChannelPresenter buyChannelPresenter) {
    instance.presenter = buyChannelPresenter;
  }

  public static void injectOrientationListener(BuyChannelFragment instance,
      BuyChannelOrientationEventListener orientationListener) {
    instance.orientationListener = orientationListener;
  }

  public static void injectPurchaseButtonsHelper(BuyChannelFragment instance,
      PurchaseButtonsHelper purchaseButtonsHelper) {
    instance.purchaseButtonsHelper = purchaseButtonsHelper;
  }

  public static void injectUiEventsHandler(BuyChannelFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
