/*
 * Sets both the ProfilePinPresenter and an IRouter on ProfilePinTabletFragment. The two writes are
 * independent, so their order does not matter.
 */
package com.tordaria.zabava.v4.ui.profiles.pin.view;

import com.tordaria.zabava.v4.ui.profiles.pin.presenter.ProfilePinPresenter;

import ru.rt.video.app.navigation.api.IRouter;

public final class ProfilePinTabletFragment_MembersInjector {
  public static void injectPresenter(ProfilePinTabletFragment instance,
      ProfilePinPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(ProfilePinTabletFragment instance, IRouter router) {
    instance.router = router;
  }
}
