/*
 * Performs the same three assignments for the non-dialog ServiceDetailsComplexFragment, using the
 * same presenter, adapter and helper types as the dialog variant.
 */
package com.tordaria.zabava.v4.ui.service.view;

import com.tordaria.zabava.v4.ui.service.adapters.ServiceDetailsComplexOptionAdapter;
import com.tordaria.zabava.v4.ui.service.helpers.ServiceDetailsComplexOptionsHelper;
import com.tordaria.zabava.v4.ui.service.presenter.ServiceComplexOptionsPresenter;

public final class ServiceDetailsComplexFragment_MembersInjector {
  public static void injectPresenter(ServiceDetailsComplexFragment instance,
      ServiceComplexOptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOptionAdapter(ServiceDetailsComplexFragment instance,
      ServiceDetailsComplexOptionAdapter adapter) {
    // As in the dialog variant, the option adapter is stored in the field adapter.
    instance.adapter = adapter;
  }

  public static void injectOptionsHelper(ServiceDetailsComplexFragment instance,
      ServiceDetailsComplexOptionsHelper optionsHelper) {
    // The helper goes into serviceDetailsComplexOptionsHelper, so both complex-details fragments
    // expose matching field names.
    instance.serviceDetailsComplexOptionsHelper = optionsHelper;
  }
}
