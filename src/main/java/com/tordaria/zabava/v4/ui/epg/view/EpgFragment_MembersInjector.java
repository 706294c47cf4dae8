/*
 * Fills the fields an EpgFragment depends on, covering playback, presentation, list display,
 * purchasing, rating and configuration. Each static method makes one direct field assignment on
 * the given instance, without copying or validating the argument, and no method relies on another
 * having run first. Two of the methods take the same adapter type but target different fields.
 */
package com.tordaria.zabava.v4.ui.epg.view;

import android.support.v4.media.session.MediaSessionCompat;

import com.tordaria.zabava.v4.ui.common.fullscreen.BaseFullscreenModeController;
import com.tordaria.zabava.v4.ui.epg.presenter.EpgPresenter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.ChannelWithEpgsListAdapter;
import com.tordaria.zabava.v4.ui.epg.view.adapter.EpgListAdapter;

import ru.rt.video.app.common.ui.PurchaseButtonsHelper;
import ru.rt.video.app.common.ui.UiCalculator;
import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.domain.api.raiting.RatingService;
import ru.rt.video.app.utils.IConfigProvider;

public final class EpgFragment_MembersInjector {
  public static void injectMediaSession(EpgFragment instance, MediaSessionCompat mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectFullscreenModeController(EpgFragment instance,
      BaseFullscreenModeController fullscreenModeController) {
    instance.fullscreenModeController = fullscreenModeController;
  }

  /**
   * Stored in the field named presenter.
   */
  public static void injectEpgPresenter(EpgFragment instance, EpgPresenter epgPresenter) {
    instance.presenter = epgPresenter;
  }

  public static void injectChannelWithEpgsListAdapter(EpgFragment instance,
      ChannelWithEpgsListAdapter channelWithEpgsListAdapter) {
    instance.channelWithEpgsListAdapter = channelWithEpgsListAdapter;
  }

  /**
   * Fills epgListAdapter. A separate EpgListAdapter for the landscape tablet layout is set by
   * injectEpgListAdapterForLandscapeTablet, and the two fields are distinct, so passing the same
   * object to both makes them share one adapter.
   */
  public static void injectEpgListAdapter(EpgFragment instance, EpgListAdapter epgListAdapter) {
    instance.epgListAdapter = epgListAdapter;
  }

  public static void injectPurchaseButtonsHelper(EpgFragment instance,
      PurchaseButtonsHelper purchaseButtonsHelper) {
    instance.purchaseButtonsHelper = purchaseButtonsHelper;
  }

  public static void injectUiCalculator(EpgFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }

  public static void injectUiEventsHandler(EpgFragment instance, UiEventsHandler uiEventsHandler) {
    instance.uiEventsHandler = uiEventsHandler;
  }

  public static void injectRatingService(EpgFragment instance, RatingService ratingService) {
    instance.ratingService = ratingService;
  }

  public static void injectConfigProvider(EpgFragment instance, IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  /**
   * Takes the same adapter type as injectEpgListAdapter but writes to
   * epgListAdapterForLandscapeTablet; the caller decides which instance goes to which field.
   */
  public static void injectEpgListAdapterForLandscapeTablet(EpgFragment instance,
      EpgListAdapter epgListAdapterForLandscapeTablet) {
    instance.epgListAdapterForLandscapeTablet = epgListAdapterForLandscapeTablet;
  }
}
