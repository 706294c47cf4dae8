/*
 * Sets the pager adapter and UI events handler of a FilterDialogFragment; each static method
 * overwrites its field with the argument as given.
 */
package com.tordaria.zabava.v4.ui.filter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class FilterDialogFragment_MembersInjector {
  public static void injectFilterPagerAdapter(FilterDialogFragment instance,
      FilterPagerAdapter filterPagerAdapter) {
    instance.filterPagerAdapter = filterPagerAdapter;
  }

  public static void injectUiEventsHandler(FilterDialogFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
