/*
 * Sets a ProfileCreateFragment's presenter field from the given ProfileCreatePresenter, the only
 * dependency this type writes.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view;

import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter;

public final class ProfileCreateFragment_MembersInjector {
  public static void injectPresenter(ProfileCreateFragment instance,
      ProfileCreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
