/*
 * Fills the presenter, UI events handler and PIN code helper fields of a DeleteDeviceFragment,
 * each static method writing its argument directly and independently of the others.
 */
package com.tordaria.zabava.v4.ui.devices.view;

import com.tordaria.zabava.v4.ui.devices.presenter.DeleteDevicePresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;

public final class DeleteDeviceFragment_MembersInjector {
  /**
   * Despite the method name, the value goes into the field named presenter.
   */
  public static void injectDeletePresenter(DeleteDeviceFragment instance,
      DeleteDevicePresenter deletePresenter) {
    instance.presenter = deletePresenter;
  }

  public static void injectUiEventsHandler(DeleteDeviceFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }

  public static void injectPinCodeHelper(DeleteDeviceFragment instance,
      IPinCodeHelper pinCodeHelper) {
    instance.pinCodeHelper = pinCodeHelper;
  }
}
