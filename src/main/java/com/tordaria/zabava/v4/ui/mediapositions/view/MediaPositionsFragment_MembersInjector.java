/*
 * Assigns a MediaPositionsFragment its presenter and UI calculator by direct field writes, with no
 * checks and no required order.
 */
package com.tordaria.zabava.v4.ui.mediapositions.view;

import com.tordaria.zabava.v4.ui.mediapositions.presenter.MediaPositionsPresenter;

import ru.rt.video.app.common.ui.UiCalculator;

public final class MediaPositionsFragment_MembersInjector {
  /**
   * The argument is stored in the field named presenter.
   */
  public static void injectPresenter(MediaPositionsFragment instance,
      MediaPositionsPresenter mediaPositionsPresenter) {
    instance.presenter = mediaPositionsPresenter;
  }

  public static void injectUiCalculator(MediaPositionsFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }
}
