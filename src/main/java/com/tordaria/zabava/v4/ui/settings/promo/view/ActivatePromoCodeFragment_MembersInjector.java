/*
 * A single static setter stores an ActivatePromoCodePresenter in an ActivatePromoCodeFragment's
 * presenter field, with no null check.
 */
package com.tordaria.zabava.v4.ui.settings.promo.view;

import com.tordaria.zabava.v4.ui.settings.promo.presenter.ActivatePromoCodePresenter;

public final class ActivatePromoCodeFragment_MembersInjector {
  public static void injectPresenter(ActivatePromoCodeFragment instance,
      ActivatePromoCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
