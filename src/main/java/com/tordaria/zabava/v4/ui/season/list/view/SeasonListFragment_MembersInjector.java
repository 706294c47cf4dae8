/*
 * Fills a SeasonListFragment's presenter, seasons adapter, purchase options holder, purchase
 * buttons helper and UI events handler, one direct field assignment per method. There is no shared
 * state between the methods, so they may run in any order. Each value, including null, is stored
 * exactly as passed.
 */
package com.tordaria.zabava.v4.ui.season.list.view;

import com.tordaria.zabava.v4.ui.season.list.presenter.SeasonListPresenter;
import com.tordaria.zabava.v4.ui.season.list.view.adapter.SeasonsAdapter;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class SeasonListFragment_MembersInjector {
  public static void injectPresenter(SeasonListFragment instance, SeasonListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SeasonListFragment instance, SeasonsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPurchaseOptionsHolder(SeasonListFragment instance,
      PurchaseOptionsHolder purchaseOptionsHolder) {
    // The purchase options holder and the purchase buttons helper below are set independently.
    // Nothing here ties the two together or checks that both are present.
    instance.purchaseOptionsHolder = purchaseOptionsHolder;
  }

  public static void injectPurchaseButtonsHelper(SeasonListFragment instance,
      PurchaseButtonsHelper purchaseButtonsHelper) {
    instance.purchaseButtonsHelper = purchaseButtonsHelper;
  }

  public static void injectUiEventsHandler(SeasonListFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
