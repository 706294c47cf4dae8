/*
 * Sets twelve dependencies of an existing MainActivity, one static method per field. Each method
 * does a single plain assignment with no checks, so a null argument is stored and a repeated call
 * replaces the earlier value. The methods do not depend on each other and may run in any order.
 */
package com.tordaria.zabava.v4.ui;

import android.net.ConnectivityManager;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordaria.zabava.receiver.UpdateAppHandler;
import com.tordaria.zabava.smartlock.SmartLockManager;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.v4.navigation.OpenContentIntentHelper;
import com.tordaria.zabava.v4.ui.menu.delegate.MenuDelegate;

import ru.rt.video.app.analytic.AppLifecycleObserver;
import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.push.PushNotificationReceiver;

public final class MainActivity_MembersInjector {
  public static void injectRouter(MainActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectMenuDelegate(MainActivity instance, MenuDelegate menuDelegate) {
    instance.menuDelegate = menuDelegate;
  }

  public static void injectAppLifecycleObserver(MainActivity instance,
      AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  /**
   * MediaSessionCompat comes from the support media library, not from the platform android.media
   * package.
   */
  public static void injectMediaSession(MainActivity instance, MediaSessionCompat mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectSmartLockManager(MainActivity instance, SmartLockManager smartLockManager) {
    instance.smartLockManager = smartLockManager;
  }

  public static void injectOpenContentIntentHelper(MainActivity instance, OpenContentIntentHelper openContentIntentHelper) {
    instance.openContentIntentHelper = openContentIntentHelper;
  }

  public static void injectNetworkStatusListener(MainActivity instance, NetworkStatusListener networkStatusListener) {
    instance.networkStatusListener = networkStatusListener;
  }

  public static void injectConnectivityManager(MainActivity instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * The LocalBroadcastManager is stored in the field broadcastManager, so code in MainActivity
   * reaches it under that name.
   */
  public static void injectLocalBroadcastManager(MainActivity instance, LocalBroadcastManager localBroadcastManager) {
    instance.broadcastManager = localBroadcastManager;
  }

  public static void injectPushNotificationReceiver(MainActivity instance, PushNotificationReceiver pushNotificationReceiver) {
    instance.pushNotificationReceiver = pushNotificationReceiver;
  }

  public static void injectUpdateAppHandler(MainActivity instance, UpdateAppHandler updateAppHandler) {
    instance.updateAppHandler = updateAppHandler;
  }

  /**
   * MainPresenter is used without an import, so it lives in the same package as MainActivity.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
