/*
 * Static setters that give a SplashActivity its update-app handler and billing manager. Each is
 * one direct field write, and the two can run in either order.
 */
package com.tordaria.zabava.v4.ui.splash;

import com.tordaria.zabava.receiver.UpdateAppHandler;

import ru.rt.video.app.billing.api.IBillingManager;

public final class SplashActivity_MembersInjector {
  public static void injectUpdateAppHandler(SplashActivity instance,
      UpdateAppHandler updateAppHandler) {
    instance.updateAppHandler = updateAppHandler;
  }

  public static void injectBillingManager(SplashActivity instance, IBillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
