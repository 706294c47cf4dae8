/*
 * Assigns the navigation factory and UI calculator fields of an existing BaseMobileApplication,
 * with each static method writing one field directly.
 */
package com.tordaria.zabava.v4;

import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.navigation.INavigationFactory;

public final class BaseMobileApplication_MembersInjector {
  public static void injectNavigationFactory(BaseMobileApplication instance,
      INavigationFactory navigationFactory) {
    instance.navigationFactory = navigationFactory;
  }

  public static void injectUiCalculator(BaseMobileApplication instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }
}
