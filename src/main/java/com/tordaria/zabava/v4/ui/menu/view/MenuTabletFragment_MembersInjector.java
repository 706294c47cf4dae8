/*
 * Each static method stores one dependency into the matching MenuTabletFragment field, and the two
 * calls are independent of each other.
 */
package com.tordaria.zabava.v4.ui.menu.view;

import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter;

import ru.rt.video.app.utils.IConfigProvider;

public final class MenuTabletFragment_MembersInjector {
  /**
   * The fragment's presenter field must be visible from this package for the direct write to
   * compile.
   */
  public static void injectPresenter(MenuTabletFragment instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigProvider(MenuTabletFragment instance,
      IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
