/*
 * Assigns a QaPresenter to a QaFragment's presenter field by direct write.
 */
package com.tordaria.zabava.v4.ui.qa.qa.view;

import com.tordaria.zabava.v4.ui.qa.qa.presenter.QaPresenter;

public final class QaFragment_MembersInjector {
  public static void injectPresenter(QaFragment instance, QaPresenter presenter) {
    instance.presenter = presenter;
  }
}
