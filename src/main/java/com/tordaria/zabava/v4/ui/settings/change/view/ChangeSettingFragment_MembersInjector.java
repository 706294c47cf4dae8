/*
 * Two static setters store a settings menu helper and a presenter factory in a
 * ChangeSettingFragment. SettingsMenuHelper needs no import because it sits in this same package.
 */
package com.tordaria.zabava.v4.ui.settings.change.view;

import ru.rt.video.app.di.settings.change.ChangeSettingPresenterFactory;

public final class ChangeSettingFragment_MembersInjector {
  public static void injectSettingsMenuHelper(ChangeSettingFragment instance,
      SettingsMenuHelper settingsMenuHelper) {
    instance.settingsMenuHelper = settingsMenuHelper;
  }

  public static void injectPresenterFactory(ChangeSettingFragment instance,
      ChangeSettingPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
