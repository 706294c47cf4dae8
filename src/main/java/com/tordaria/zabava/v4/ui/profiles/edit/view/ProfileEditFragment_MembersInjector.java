/*
 * Writes the supplied ProfileEditPresenter into a ProfileEditFragment's presenter field and
 * nothing else.
 */
package com.tordaria.zabava.v4.ui.profiles.edit.view;

import com.tordaria.zabava.v4.ui.profiles.edit.presenter.ProfileEditPresenter;

public final class ProfileEditFragment_MembersInjector {
  public static void injectPresenter(ProfileEditFragment instance, ProfileEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
