/*
 * Gives a ServiceDetailsComplexDialogFragment its complex options presenter, option adapter and
 * options helper through direct field writes. Each method sets a distinct field with no checks, so
 * the calls can come in any order.
 */
package com.tordaria.zabava.v4.ui.service.view;

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter;
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter;

public final class ServiceDetailsComplexDialogFragment_MembersInjector {
  public static void injectPresenter(ServiceDetailsComplexDialogFragment instance,
      ServiceComplexOptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOptionAdapter(ServiceDetailsComplexDialogFragment instance,
      ServiceDetailsComplexOptionAdapter adapter) {
    // The injectOptionAdapter argument goes into the field named adapter.
    instance.adapter = adapter;
  }

  public static void injectOptionsHelper(ServiceDetailsComplexDialogFragment instance,
      ServiceDetailsComplexOptionsHelper optionsHelper) {
    // The helper is kept as serviceDetailsComplexOptionsHelper, not optionsHelper.
    instance.serviceDetailsComplexOptionsHelper = optionsHelper;
  }
}
