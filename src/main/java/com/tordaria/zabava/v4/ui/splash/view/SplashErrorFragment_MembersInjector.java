/*
 * One static setter assigns a SplashErrorPresenter to a SplashErrorFragment's presenter field,
 * unchecked.
 */
package com.tordaria.zabava.v4.ui.splash.view;

import com.tordaria.zabava.v4.ui.splash.presenter.SplashErrorPresenter;

public final class SplashErrorFragment_MembersInjector {
  public static void injectPresenter(SplashErrorFragment instance,
      SplashErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
