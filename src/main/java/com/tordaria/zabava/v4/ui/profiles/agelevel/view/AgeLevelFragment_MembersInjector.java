/*
 * Gives an AgeLevelFragment its presenter, adapter and UiEventsHandler, one field per static
 * method, with no dependency between the three calls.
 */
package com.tordaria.zabava.v4.ui.profiles.agelevel.view;

import com.tordaria.zabava.v4.ui.profiles.agelevel.presenter.AgeLevelPresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class AgeLevelFragment_MembersInjector {
  public static void injectPresenter(AgeLevelFragment instance, AgeLevelPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * AgeLevelAdapter is referenced without an import, so it lives in this same view package.
   */
  public static void injectAdapter(AgeLevelFragment instance, AgeLevelAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectUiEventsHandler(AgeLevelFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
