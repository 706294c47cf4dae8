/*
 * Assigns a MediaViewFragment the six objects it depends on, with one static method per field.
 * Each method writes its argument directly into the instance, without a null check or copy. The
 * methods share no state, so they may run in any order, and a repeated call replaces the earlier
 * value.
 */
package com.tordaria.zabava.v4.ui.mediaview.view;

import com.tordaria.zabava.v4.ui.mediaview.presenter.MediaViewPresenter;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.adapter.MediaViewAdapter;
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper;

import ru.rt.video.app.common.PurchaseOptionsHolder;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;

public final class MediaViewFragment_MembersInjector {
  /**
   * Stored in the field named presenter.
   */
  public static void injectMediaViewPresenter(MediaViewFragment instance,
      MediaViewPresenter mediaViewPresenter) {
    instance.presenter = mediaViewPresenter;
  }

  /**
   * Stored in the field named adapter.
   */
  public static void injectMediaViewAdapter(MediaViewFragment instance,
      MediaViewAdapter mediaViewAdapter) {
    instance.adapter = mediaViewAdapter;
  }

  public static void injectLargeBannerViewPagerHelper(MediaViewFragment instance,
      LargeBannerViewPagerHelper largeBannerViewPagerHelper) {
    instance.largeBannerViewPagerHelper = largeBannerViewPagerHelper;
  }

  public static void injectPurchaseOptionsHolder(MediaViewFragment instance,
      PurchaseOptionsHolder purchaseOptionsHolder) {
    instance.purchaseOptionsHolder = purchaseOptionsHolder;
  }

  public static void injectUiCalculator(MediaViewFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(MediaViewFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }
}
