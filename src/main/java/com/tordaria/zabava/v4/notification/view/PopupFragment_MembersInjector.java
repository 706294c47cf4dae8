package com.tordaria.zabava.v4.notification.view;

import com.tordaria.zabava.v4.notification.presenter.PopupPresenter;

import ru.rt.video.app.navigation.api.IRouter;

/**
 * Sets the router and presenter on an existing fragment. Neither setter depends on the other.
 */
public final class PopupFragment_MembersInjector {
  public static void injectRouter(PopupFragment instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(PopupFragment instance, PopupPresenter presenter) {
    instance.presenter = presenter;
  }
}
