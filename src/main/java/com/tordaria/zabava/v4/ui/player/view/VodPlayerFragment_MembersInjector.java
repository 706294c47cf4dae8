/*
 * Wires a VodPlayerFragment with HLS player, core preferences, position sender, mobile preferences
 * manager, gesture helper, phone call manager and UiCalculator, but no analytics helper. Each of
 * the seven static methods writes one field and reads nothing, so call order is free and a
 * repeated call keeps only the last value.
 */
package com.tordaria.zabava.v4.ui.player.view;

import com.quadenex.viewrightplayer2.services.HlsPlayer;
import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.MediaPositionSender;
import com.tordaria.zabava.v4.utils.MobilePreferencesManager;
import com.tordaria.zabava.v4.utils.PlayerGestureHelper;
import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager;

import ru.rt.video.app.common.ui.UiCalculator;

public final class VodPlayerFragment_MembersInjector {
  public static void injectPlayer(VodPlayerFragment instance, HlsPlayer player) {
    instance.player = player;
  }

  /**
   * corePreferences receives the preferences argument, which is separate from the
   * mobilePreferencesManager set further down.
   */
  public static void injectPreferences(VodPlayerFragment instance, CorePreferences preferences) {
    instance.corePreferences = preferences;
  }

  /**
   * Stored in mediaPositionsSender; no null check is made.
   */
  public static void injectPositionSender(VodPlayerFragment instance,
      MediaPositionSender mediaPositionSender) {
    instance.mediaPositionsSender = mediaPositionSender;
  }

  public static void injectPreferencesManager(VodPlayerFragment instance,
      MobilePreferencesManager mobilePreferencesManager) {
    instance.mobilePreferencesManager = mobilePreferencesManager;
  }

  public static void injectGestureHelper(VodPlayerFragment instance,
      PlayerGestureHelper playerGestureHelper) {
    instance.playerGestureHelper = playerGestureHelper;
  }

  public static void injectPhoneCallManager(VodPlayerFragment instance,
      PhoneCallManager phoneCallManager) {
    instance.phoneCallManager = phoneCallManager;
  }

  public static void injectUiCalculator(VodPlayerFragment instance, UiCalculator uiCalculator) {
    instance.uiCalculator = uiCalculator;
  }
}
