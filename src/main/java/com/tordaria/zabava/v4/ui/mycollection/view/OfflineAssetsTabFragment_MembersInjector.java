/*
 * Writes an OfflineAssetsTabFragment's presenter, list adapter, UiCalculator and UiEventsHandler,
 * each into its own field through a separate static method. The methods share no state beyond the
 * target instance, so their call order is free.
 */
package com.tordaria.zabava.v4.ui.mycollection.view;

import com.tordaria.zabava.v4.ui.mycollection.presenter.OfflineAssetsTabPresenter;
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class OfflineAssetsTabFragment_MembersInjector {
  public static void injectPresenter(OfflineAssetsTabFragment instance,
      OfflineAssetsTabPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores a MyCollectionAdapter in listAdapter, the same adapter class the collection tab
   * fragment receives.
   */
  public static void injectAdapter(OfflineAssetsTabFragment instance,
      MyCollectionAdapter adapter) {
    instance.listAdapter = adapter;
  }

  public static void injectUiCalculator(OfflineAssetsTabFragment instance,
      UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(OfflineAssetsTabFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
