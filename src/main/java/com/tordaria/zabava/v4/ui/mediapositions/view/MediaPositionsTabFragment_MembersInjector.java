/*
 * Supplies a MediaPositionsTabFragment with its presenter, list adapter, UI calculator and UI
 * events handler. Each of the four static methods stores its argument unchanged in one field and
 * touches nothing else.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view;

import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsTabPresenter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MediaPositionsTabFragment_MembersInjector {
  public static void injectPresenter(MediaPositionsTabFragment instance,
      MediaPositionsTabPresenter mediaPositionsTabPresenter) {
    instance.presenter = mediaPositionsTabPresenter;
  }

  /**
   * The adapter is stored in the field named listAdapter.
   */
  public static void injectMediaPositionsAdapter(MediaPositionsTabFragment instance,
      MediaPositionsAdapter mediaPositionsAdapter) {
    instance.listAdapter = mediaPositionsAdapter;
  }

  public static void injectUiCalculator(MediaPositionsTabFragment instance,
      UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(MediaPositionsTabFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
