/*
 * Static setters that fill a SplashFragment's intent helper, presenter and UI calculator fields.
 * The method injectIntentHelper writes the field firebaseIntentHelper. Each setter is one plain
 * assignment, and no order is needed between them.
 */
package com.tordaria.zabava.v4.ui.splash.view;

import com.tordaria.zabava.v4.notification.FirebaseIntentHelper;
import com.tordaria.zabava.v4.ui.splash.presenter.SplashPresenter;

import ru.rt.video.app.common.ui.UiCalculator;

public final class SplashFragment_MembersInjector {
  public static void injectIntentHelper(SplashFragment instance,
      FirebaseIntentHelper firebaseIntentHelper) {
    instance.firebaseIntentHelper = firebaseIntentHelper;
  }

  public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiCalculator(SplashFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }
}
