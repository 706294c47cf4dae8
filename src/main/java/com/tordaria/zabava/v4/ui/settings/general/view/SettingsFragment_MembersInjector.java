/*
 * Two static setters store a presenter and a MobilePreferencesManager in a SettingsFragment. The
 * second method is named for a preferences manager, but the field it writes is
 * mobilePreferencesManager.
 */
package com.tordaria.zabava.v4.ui.settings.general.view;

import com.tordaria.zabava.v4.ui.settings.general.presenter.SettingsPresenter;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;

public final class SettingsFragment_MembersInjector {
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferencesManager(SettingsFragment instance,
      MobilePreferencesManager mobilePreferencesManager) {
    instance.mobilePreferencesManager = mobilePreferencesManager;
  }
}
