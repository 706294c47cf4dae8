/*
 * Static setters that fill five VodCatalogFragment fields: a media view adapter, the presenter, a
 * catalog adapter, a UI calculator and a UI events handler. Each is a single assignment with no
 * checks.
 */
package com.tordaria.zabava.v4.ui.vodcatalog.view;

import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter;
import com.tordaria.zabava.v4.ui.vodcatalog.presenter.VodCatalogPresenter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class VodCatalogFragment_MembersInjector {
  public static void injectMediaViewAdapter(VodCatalogFragment instance,
      MediaViewAdapter mediaViewAdapter) {
    instance.mediaViewAdapter = mediaViewAdapter;
  }

  public static void injectPresenter(VodCatalogFragment instance, VodCatalogPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * VodCatalogAdapter resolves from this package without an import. It is stored in vodAdapter, a
   * separate field from the mediaViewAdapter set above.
   */
  public static void injectVodAdapter(VodCatalogFragment instance, VodCatalogAdapter vodAdapter) {
    instance.vodAdapter = vodAdapter;
  }

  public static void injectUiCalculator(VodCatalogFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(VodCatalogFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
