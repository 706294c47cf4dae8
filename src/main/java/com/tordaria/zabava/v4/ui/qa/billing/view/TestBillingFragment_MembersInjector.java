/*
 * Assigns a TestBillingPresenter to a TestBillingFragment's presenter field, overwriting any
 * earlier value.
 */
package com.tordaria.zabava.v4.ui.qa.billing.view;

import com.tordaria.zabava.v4.ui.qa.billing.presenter.TestBillingPresenter;

public final class TestBillingFragment_MembersInjector {
  public static void injectPresenter(TestBillingFragment instance, TestBillingPresenter presenter) {
    instance.presenter = presenter;
  }
}
