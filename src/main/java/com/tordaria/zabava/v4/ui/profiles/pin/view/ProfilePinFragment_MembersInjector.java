/*
 * Assigns a ProfilePinPresenter to a ProfilePinFragment's presenter field, the only setter here.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view;

import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter;

public final class ProfilePinFragment_MembersInjector {
  public static void injectPresenter(ProfilePinFragment instance, ProfilePinPresenter presenter) {
    instance.presenter = presenter;
  }
}
