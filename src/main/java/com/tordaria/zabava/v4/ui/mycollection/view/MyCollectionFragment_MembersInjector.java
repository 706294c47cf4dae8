/*
 * Fills a MyCollectionFragment's corePreferences and presenter fields from arguments, with one
 * static setter per field and no ordering between them.
 */
package com.tordaria.zabava.v4.ui.mycollection.view;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.v4.ui.mycollection.presenter.MyCollectionPresenter;

public final class MyCollectionFragment_MembersInjector {
  /**
   * The parameter named preferences lands in the field corePreferences, so search for
   * corePreferences when tracing its use.
   */
  public static void injectPreferences(MyCollectionFragment instance,
      CorePreferences preferences) {
    instance.corePreferences = preferences;
  }

  public static void injectPresenter(MyCollectionFragment instance,
      MyCollectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
