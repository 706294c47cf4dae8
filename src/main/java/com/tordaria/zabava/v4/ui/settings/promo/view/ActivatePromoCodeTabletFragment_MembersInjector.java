/*
 * Static setters for ActivatePromoCodeTabletFragment. One stores the same presenter type the
 * non-tablet fragment receives, and the other stores an IRouter in the router field.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view;

import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter;

import ru.rt.video.app.navigation.api.IRouter;

public final class ActivatePromoCodeTabletFragment_MembersInjector {
  public static void injectPresenter(ActivatePromoCodeTabletFragment instance,
      ActivatePromoCodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(ActivatePromoCodeTabletFragment instance, IRouter router) {
    instance.router = router;
  }
}
