/*
 * Supplies a DownloadOptionsFragment with its presenter, list adapter and UI events handler
 * through three independent static setters. Each stores its argument unchanged, so whichever call
 * runs last for a field wins.
 */
package com.tordaria.zabava.v4.ui.download.view;

import com.tordaria.zabava.v4.ui.download.presenter.DownloadOptionsPresenter;
import com.tordaria.zabava.v4.ui.download.view.adapter.DownloadOptionsAdapter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class DownloadOptionsFragment_MembersInjector {
  /**
   * Stored in the field named presenter.
   */
  public static void injectDownloadOptionsPresenter(DownloadOptionsFragment instance,
      DownloadOptionsPresenter downloadOptionsPresenter) {
    instance.presenter = downloadOptionsPresenter;
  }

  public static void injectDownloadOptionsAdapter(DownloadOptionsFragment instance,
      DownloadOptionsAdapter downloadOptionsAdapter) {
    instance.downloadOptionsAdapter = downloadOptionsAdapter;
  }

  public static void injectUiEventsHandler(DownloadOptionsFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
