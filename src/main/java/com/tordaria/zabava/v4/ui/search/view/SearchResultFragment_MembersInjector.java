/*
 * Gives a SearchResultFragment its presenter, results adapter, UI calculator and UI events handler
 * by writing each into its own field. The fields are reached from outside the fragment class, so
 * they must stay non-private.
 */
package com.tordaria.zabava.v4.ui.search.view;

import com.tordaria.zabava.v4.ui.search.presenter.SearchResultPresenter;
import com.tordaria.zabava.v4.ui.search.view.adapter.SearchResultAdapter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class SearchResultFragment_MembersInjector {
  public static void injectPresenter(SearchResultFragment instance, SearchResultPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SearchResultFragment instance, SearchResultAdapter itemsAdapter) {
    // The injectAdapter argument is stored as itemsAdapter, so code in the fragment reads it under
    // that name.
    instance.itemsAdapter = itemsAdapter;
  }

  public static void injectCalculator(SearchResultFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(SearchResultFragment instance, UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
