/*
 * Writes dependencies straight into a MenuPhoneFragment's presenter and configProvider fields. The
 * two setters touch different fields, so their order does not matter.
 */
package com.tordaria.zabava.v4.ui.menu.view;

import com.tordaria.zabava.v4.ui.menu.presenter.MenuPresenter;

import ru.rt.video.app.utils.IConfigProvider;

public final class MenuPhoneFragment_MembersInjector {
  /**
   * This is a plain assignment: the argument, even null, replaces whatever the field held.
   */
  public static void injectPresenter(MenuPhoneFragment instance, MenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigProvider(MenuPhoneFragment instance,
      IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
