/*
 * A single static setter stores a TermsPresenter in a TermsFragment's presenter field.
 */
package com.tordaria.zabava.v4.ui.terms.view;

import com.tordaria.zabava.v4.ui.terms.presenter.TermsPresenter;

public final class TermsFragment_MembersInjector {
  public static void injectPresenter(TermsFragment instance, TermsPresenter presenter) {
    instance.presenter = presenter;
  }
}
