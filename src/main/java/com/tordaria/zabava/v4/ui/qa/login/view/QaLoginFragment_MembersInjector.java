/*
 * Puts a QaLoginPresenter into a QaLoginFragment's presenter field by direct assignment.
 */
package com.tordaria.zabava.v4.ui.qa.login.view;

import com.tordaria.zabava.v4.ui.qa.login.presenter.QaLoginPresenter;

public final class QaLoginFragment_MembersInjector {
  public static void injectPresenter(QaLoginFragment instance, QaLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
