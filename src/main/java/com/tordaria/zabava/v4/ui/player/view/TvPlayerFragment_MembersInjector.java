/*
 * Wires a TvPlayerFragment with its HLS player, core preferences, position sender, mobile
 * preferences manager, gesture helper, phone call manager, analytics helper and UiCalculator. Each
 * of the eight static methods assigns exactly one field on the given instance and reads nothing,
 * so they can be called in any order; calling one twice keeps only the last value. Every target
 * field must be reachable from this package, because the assignments write the fields directly.
 */
package com.tordaria.zabava.v4.ui.player.view;

import com.quadenex.viewrightplayer2.services.HlsPlayer;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.MediaPositionSender;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;
import com.tordaria.zabava.v4.utils.PlayerGestureHelper;
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager;

import ru.rt.video.app.analytic.helpers.TvPlayerAnalyticsHelper;
import ru.rt.video.app.common.ui.UiCalculator;

public final class TvPlayerFragment_MembersInjector {
  public static void injectPlayer(TvPlayerFragment instance, HlsPlayer player) {
    instance.player = player;
  }

  /**
   * The preferences argument goes to corePreferences, while a separate MobilePreferencesManager is
   * injected below, so the fragment holds two preference sources.
   */
  public static void injectPreferences(TvPlayerFragment instance, CorePreferences preferences) {
    instance.corePreferences = preferences;
  }

  public static void injectPositionSender(TvPlayerFragment instance,
      MediaPositionSender mediaPositionSender) {
    instance.mediaPositionSender = mediaPositionSender;
  }

  public static void injectPreferencesManager(TvPlayerFragment instance,
      MobilePreferencesManager mobilePreferencesManager) {
    instance.mobilePreferencesManager = mobilePreferencesManager;
  }

  public static void injectGestureHelper(TvPlayerFragment instance,
      PlayerGestureHelper playerGestureHelper) {
    instance.playerGestureHelper = playerGestureHelper;
  }

  public static void injectPhoneCallManager(TvPlayerFragment instance,
      PhoneCallManager phoneCallManager) {
    instance.phoneCallManager = phoneCallManager;
  }

  /**
   * The analytics helper is the one dependency set here that the VodPlayerFragment setters do not
   * provide.
   */
  public static void injectAnalyticsHelper(TvPlayerFragment instance,
      TvPlayerAnalyticsHelper analyticsHelper) {
    instance.tvPlayerAnalyticsHelper = analyticsHelper;
  }

  public static void injectUiCalculator(TvPlayerFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }
}
