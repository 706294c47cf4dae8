/*
 * Supplies a ProfilesFragment with its presenter, adapter, UiEventsHandler and IPinCodeHelper,
 * each through its own static setter that overwrites one field. The setters share no state, so any
 * call order yields the same fragment.
 */
package com.tordaria.zabava.v4.ui.profiles.list.view;

import com.tordaria.zabava.v4.ui.profiles.list.presenter.ProfilesPresenter;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.pincode.api.utils.IPinCodeHelper;

public final class ProfilesFragment_MembersInjector {
  public static void injectPresenter(ProfilesFragment instance, ProfilesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The adapter argument is kept in profilesAdapter. ProfilesAdapter needs no import, so it sits
   * in this view package alongside the fragment.
   */
  public static void injectAdapter(ProfilesFragment instance, ProfilesAdapter adapter) {
    instance.profilesAdapter = adapter;
  }

  public static void injectUiEventsHandler(ProfilesFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }

  public static void injectPinCodeHelper(ProfilesFragment instance, IPinCodeHelper pinCodeHelper) {
    instance.pinCodeHelper = pinCodeHelper;
  }
}
