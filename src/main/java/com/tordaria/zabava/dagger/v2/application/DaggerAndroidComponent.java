/*
 * Implements AndroidComponent by building one provider per Android service or helper from an
 * AndroidModule and answering each getter from it. The Builder requires a module; the constructor
 * stores it and runs initialize, which builds a cached Context provider first and then hands it to
 * the factories that need a Context. Most providers are wrapped in DoubleCheck, so each of those
 * values is created on first request and then reused for the life of the component.
 * LocalBroadcastManager and Toaster are not cached: their getters call the factories' static
 * methods with the module and the current Context on every call.
 */
package com.tordaria.zabava.dagger.v2.application;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tordaria.zabava.utils.ChineseDevicesHolder;
import com.tordaria.zabava.utils.NetworkStatusListener;
import com.tordaria.zabava.utils.Toaster;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAndroidComponent implements AndroidComponent {
  private Provider<PackageInfo> packageInfoProvider;

  private final AndroidModule module;

  private Provider<Context> contextProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NetworkStatusListener> networkListenerProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<ChineseDevicesHolder> chineseDevicesHolderProvider;

  private Provider<AudioManager> audioManagerProvider;

  private Provider<TelephonyManager> telephonyManagerProvider;

  private Provider<PackageManager> packageManagerProvider;

  private Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Keeps the module for the two uncached getters, then builds every provider field; all getters
   * depend on initialize having run here.
   */
  private DaggerAndroidComponent(AndroidModule module) {
    this.module = module;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: contextProvider is assigned first because create captures the provider
   * reference at call time, so a factory created before it would hold null and throw on its first
   * get. DoubleCheck.provider makes each factory's first result the one returned by every later
   * get, and does so safely across threads.
   */
  private void initialize(final AndroidModule module) {
    this.contextProvider = DoubleCheck.provider(AndroidModule_ProvideContextFactory.Companion.create(module));
    this.packageInfoProvider = DoubleCheck.provider(AndroidModule_ProvideAppPackageInfo$core_userReleaseFactory.create(module, contextProvider));
    this.notificationManagerProvider = DoubleCheck.provider(AndroidModule_ProvideNotificationManager$core_userReleaseFactory.create(module, contextProvider));
    this.networkListenerProvider = DoubleCheck.provider(AndroidModule_ProvideNetworkListener$core_userReleaseFactory.create(module));
    this.connectivityManagerProvider = DoubleCheck.provider(AndroidModule_ProvideConnectivityManager$core_userReleaseFactory.create(module, contextProvider));
    this.chineseDevicesHolderProvider = DoubleCheck.provider(AndroidModule_ProvideChineseDevicesHolder$core_userReleaseFactory.create(module));
    this.audioManagerProvider = DoubleCheck.provider(AndroidModule_ProvideAudioManager$core_userReleaseFactory.create(module, contextProvider));
    this.telephonyManagerProvider = DoubleCheck.provider(AndroidModule_ProvideTelephonyManager$core_userReleaseFactory.create(module, contextProvider));
    this.packageManagerProvider = DoubleCheck.provider(AndroidModule_ProvidePackageManager$core_userReleaseFactory.create(module, contextProvider));
    this.applicationInfoProvider = DoubleCheck.provider(AndroidModule_ProvideApplicationInfo$core_userReleaseFactory.create(module, contextProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public PackageInfo getPackageInfo() {
    return packageInfoProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public LocalBroadcastManager getLocalBroadcastManager() {
    // Not cached: every call asks the module for a fresh lookup using the cached Context.
    return AndroidModule_ProvideLocalBroadcastManager$core_userReleaseFactory.provideLocalBroadcastManager(module, contextProvider.get());
  }

  @Override
  public Toaster getToaster() {
    // Also uncached; each call runs provideToaster with the module and the cached Context.
    return AndroidModule_ProvideToaster$core_userReleaseFactory.provideToaster(module, contextProvider.get());
  }

  @Override
  public NetworkStatusListener getNetworkStatusListener() {
    return networkListenerProvider.get();
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    return connectivityManagerProvider.get();
  }

  @Override
  public ChineseDevicesHolder getChineseDevicesHolder() {
    return chineseDevicesHolderProvider.get();
  }

  @Override
  public AudioManager getAudioManager() {
    return audioManagerProvider.get();
  }

  @Override
  public TelephonyManager getTelephonyManager() {
    return telephonyManagerProvider.get();
  }

  @Override
  public PackageManager getPackageManager() {
    return packageManagerProvider.get();
  }

  @Override
  public ApplicationInfo getApplicationInfo() {
    return applicationInfoProvider.get();
  }

  public static final class Builder {
    private AndroidModule module;

    private Builder() {
    }

    public AndroidComponent build() {
      // build throws IllegalStateException when setModule was never called, since there is no
      // default module to fall back on.
      Preconditions.checkBuilderRequirement(module, AndroidModule.class);
      return new DaggerAndroidComponent(module);
    }

    public Builder setModule(AndroidModule module) {
      // A null module is rejected here with a NullPointerException, so build only ever sees a
      // missing module, never an explicit null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
