/*
 * Gives ProfileCreateTabletFragment both a ProfileCreatePresenter and an IRouter, so unlike the
 * phone variant it also holds a router. The two setters are independent.
 */
package com.tordaria.zabava.v4.ui.profiles.create.view;

import com.tordaria.zabava.v4.ui.profiles.create.presenter.ProfileCreatePresenter;

import ru.rt.video.app.navigation.api.IRouter;

public final class ProfileCreateTabletFragment_MembersInjector {
  public static void injectPresenter(ProfileCreateTabletFragment instance,
      ProfileCreatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(ProfileCreateTabletFragment instance, IRouter router) {
    instance.router = router;
  }
}
