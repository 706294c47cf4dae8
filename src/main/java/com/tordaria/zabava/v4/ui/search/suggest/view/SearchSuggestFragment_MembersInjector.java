/*
 * Sets a SearchSuggestFragment's presenter, suggestion adapter and UI calculator through three
 * independent field writes. A value passed twice simply replaces the first one.
 */
package com.tordaria.zabava.v4.ui.search.suggest.view;

import com.tordaria.zabava.v4.ui.search.suggest.presenter.SearchSuggestPresenter;
import com.tordaria.zabava.v4.ui.search.suggest.view.adapter.SearchSuggestAdapter;

import ru.rt.video.app.common.ui.UiCalculator;

public final class SearchSuggestFragment_MembersInjector {
  public static void injectPresenter(SearchSuggestFragment instance, SearchSuggestPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SearchSuggestFragment instance, SearchSuggestAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectCalculator(SearchSuggestFragment instance, UiCalculator uiCalculator) {
    // Here too the calculator is written to uiCalculator under the method name injectCalculator.
    instance.uiCalculator = uiCalculator;
  }
}
