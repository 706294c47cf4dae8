/*
 * Twelve static setters, one per field, fill a MediaItemFragment with its media session, download,
 * fullscreen, sale screen, adapter, analytics, purchase button, rating, UI and config
 * collaborators. None of them reads or validates its argument or touches any other field. The
 * calls can therefore run in any order, and a repeated call simply overwrites the previous value.
 * The dependencies come from several packages, but every method has the same shape.
 */
package com.tordaria.zabava.v4.ui.vod.view;

import android.support.v4.media.session.MediaSessionCompat;

import com.tordaria.zabava.v4.ui.common.DownloadControlHelper;
import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;
import com.tordaria.zabava.v4.ui.vod.presenter.MediaItemPresenter;
import com.tordaria.zabava.v4.ui.vod.salescreen.view.SaleScreenManager;
import com.tordaria.zabava.v4.ui.vod.view.adapter.MediaItemAdapter;

import ru.rt.video.app.analytic.helpers.MediaPlayerAnalyticsHelper;
import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.utils.IConfigProvider;

public final class MediaItemFragment_MembersInjector {
  /**
   * Stores a reference to the MediaSessionCompat object, so the fragment shares the same instance
   * the caller holds.
   */
  public static void injectMediaSession(MediaItemFragment instance, MediaSessionCompat mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectDownloadControlHelper(MediaItemFragment instance,
      DownloadControlHelper downloadControlHelper) {
    instance.downloadControlHelper = downloadControlHelper;
  }

  /**
   * The parameter is typed as BaseFullscreenModeController, so any subtype of it can be stored in
   * this field.
   */
  public static void injectFullscreenModeController(MediaItemFragment instance,
      BaseFullscreenModeController fullscreenModeController) {
    instance.fullscreenModeController = fullscreenModeController;
  }

  public static void injectPresenter(MediaItemFragment instance, MediaItemPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSaleScreenManager(MediaItemFragment instance,
      SaleScreenManager saleScreenManager) {
    instance.saleScreenManager = saleScreenManager;
  }

  public static void injectAdapter(MediaItemFragment instance, MediaItemAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The method is named for an analytics helper, but the field it writes is
   * mediaPlayerAnalyticsHelper.
   */
  public static void injectAnalyticsHelper(MediaItemFragment instance,
      MediaPlayerAnalyticsHelper mediaPlayerAnalyticsHelper) {
    instance.mediaPlayerAnalyticsHelper = mediaPlayerAnalyticsHelper;
  }

  public static void injectPurchaseButtonsHelper(MediaItemFragment instance,
      PurchaseButtonsHelper purchaseButtonsHelper) {
    instance.purchaseButtonsHelper = purchaseButtonsHelper;
  }

  public static void injectUiCalculator(MediaItemFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(MediaItemFragment instance,
      UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }

  public static void injectRatingService(MediaItemFragment instance, RatingService ratingService) {
    instance.ratingService = ratingService;
  }

  public static void injectConfigProvider(MediaItemFragment instance,
      IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
