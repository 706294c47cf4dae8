/*
 * Assigns a MultiEpgFragment its presenter, items adapter, UI events handler and config provider.
 * Each static method writes its argument directly into one field.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view;

import com.tordaria.zabava.v4.ui.epg.multi.presenter.MultiEpgPresenter;
import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.MultiEpgItemsAdapter;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.utils.IConfigProvider;

public final class MultiEpgFragment_MembersInjector {
  /**
   * Stored in the field named presenter.
   */
  public static void injectMultiEpgPresenter(MultiEpgFragment instance,
      MultiEpgPresenter multiEpgPresenter) {
    instance.presenter = multiEpgPresenter;
  }

  /**
   * Stored in the field named itemsAdapter.
   */
  public static void injectMultiEpgItemsAdapter(MultiEpgFragment instance,
      MultiEpgItemsAdapter multiEpgItemsAdapter) {
    instance.itemsAdapter = multiEpgItemsAdapter;
  }

  public static void injectUiEventsHandler(MultiEpgFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }

  public static void injectConfigProvider(MultiEpgFragment instance,
      IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
