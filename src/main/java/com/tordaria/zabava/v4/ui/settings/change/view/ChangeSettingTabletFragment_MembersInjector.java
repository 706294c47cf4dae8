/*
 * Mirrors ChangeSettingFragment_MembersInjector for ChangeSettingTabletFragment, writing the same
 * two dependency types into its fields: a settings menu helper and a presenter factory.
 */
package com.tordaria.zabava.v4.ui.settings.change.view;

import ru.rt.video.app.di.settings.change.ChangeSettingPresenterFactory;

public final class ChangeSettingTabletFragment_MembersInjector {
  public static void injectSettingsMenuHelper(ChangeSettingTabletFragment instance,
      SettingsMenuHelper settingsMenuHelper) {
    instance.settingsMenuHelper = settingsMenuHelper;
  }

  public static void injectPresenterFactory(ChangeSettingTabletFragment instance,
      ChangeSettingPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
