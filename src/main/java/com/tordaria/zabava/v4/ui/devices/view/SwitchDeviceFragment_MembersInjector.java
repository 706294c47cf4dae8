/*
 * Assigns a SwitchDeviceFragment's presenter and UI events handler; the two static methods are
 * independent and simply overwrite their fields.
 */
package com.tordaria.zabava.v4.ui.devices.view;

import com.tordaria.zabava.v4.ui.devices.presenter.SwitchDevicePresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class SwitchDeviceFragment_MembersInjector {
  /**
   * The value is written to the field named presenter.
   */
  public static void injectSwitchPresenter(SwitchDeviceFragment instance,
      SwitchDevicePresenter switchPresenter) {
    instance.presenter = switchPresenter;
  }

  public static void injectUiEventsHandler(SwitchDeviceFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
