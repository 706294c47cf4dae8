/*
 * Sets the batch items adapter and UI events handler of a BatchContentListFragment; each method is
 * a plain field assignment with no checks, so passing null leaves the field null.
 */
package com.tordaria.zabava.v4.ui.epg.multi.view;

import com.tordaria.zabava.v4.ui.epg.multi.view.adapter.batchlist.BatchItemsAdapter;

import ru.rt.video.app.common.ui.UiEventsHandler;

public final class BatchContentListFragment_MembersInjector {
  public static void injectBatchItemsAdapter(BatchContentListFragment instance,
      BatchItemsAdapter batchItemsAdapter) {
    instance.batchItemsAdapter = batchItemsAdapter;
  }

  public static void injectUiEventsHandler(BatchContentListFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
