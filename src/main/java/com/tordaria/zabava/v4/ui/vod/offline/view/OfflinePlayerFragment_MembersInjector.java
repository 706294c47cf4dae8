/*
 * Static setters that fill an OfflinePlayerFragment's presenter, UI calculator and config provider
 * fields. Each is one direct assignment with no validation. The fragment keeps exactly the object
 * passed, including null, until another call replaces it.
 */
package com.tordaria.zabava.v4.ui.vod.offline.view;

import com.tordaria.zabava.v4.ui.vod.offline.presenter.OfflinePlayerPresenter;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.utils.IConfigProvider;

public final class OfflinePlayerFragment_MembersInjector {
  public static void injectPresenter(OfflinePlayerFragment instance,
      OfflinePlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiCalculator(OfflinePlayerFragment instance,
      UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectConfigProvider(OfflinePlayerFragment instance,
      IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
