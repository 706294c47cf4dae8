/*
 * Supplies a MyCollectionTabFragment with its presenter, list adapter, UiCalculator and
 * UiEventsHandler through four static setters, each writing one field directly. None reads another
 * field, so callers may invoke them in any order, and a repeated call simply overwrites the
 * earlier value.
 */
package com.tordaria.zabava.v4.ui.mycollection.view;

import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionTabPresenter;
import com.tordaria.zabava.v4.ui.mycollection.view.adapter.MyCollectionAdapter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MyCollectionTabFragment_MembersInjector {
  public static void injectPresenter(MyCollectionTabFragment instance,
      MyCollectionTabPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The adapter argument is stored in listAdapter, not in a field named adapter.
   */
  public static void injectAdapter(MyCollectionTabFragment instance,
      MyCollectionAdapter adapter) {
    instance.listAdapter = adapter;
  }

  public static void injectUiCalculator(MyCollectionTabFragment instance,
      UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(MyCollectionTabFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
