/*
 * Supplies Android platform services and a few app-wide helpers to a Dagger graph, each as a
 * singleton within the component. The only root is the Application passed to the constructor, and
 * provideContext wraps its application context. Every other method that needs a Context takes it
 * as a parameter, so Dagger resolves that Context binding before calling them.
 */
package com.tordaria.zabava.dagger.v2.application

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tordaria.zabava.utils.ApplicationToaster
import com.tordaria.zabava.utils.ChineseDevicesHolder
import com.tordaria.zabava.utils.CustomLocalContextWrapper
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.utils.Toaster
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Module
class AndroidModule(private val application: Application) {

    @Provides
    @Singleton
    fun getConnectivityManager(context: Context): ConnectivityManager {
        // The cast assumes getSystemService returns a ConnectivityManager; a null or different
        // result fails the cast here.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @Singleton
    fun provideNetworkStatusListener(): NetworkStatusListener {
        // Each call creates a fresh PublishSubject, so only the singleton scope makes all users of
        // the listener share one subject.
        return NetworkStatusListener(PublishSubject.create())
    }

    @Provides
    @Singleton
    fun getAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    @Singleton
    fun provideChineseDevicesHolder(): ChineseDevicesHolder {
        return ChineseDevicesHolder()
    }

    @Provides
    @Singleton
    fun getTelephonyManager(context: Context): TelephonyManager {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    @Provides
    @Singleton
    internal fun provideContext(): Context {
        // Wraps the application context rather than the Application itself, with "ru" as the
        // second argument. Any change here reaches every system service and helper below that
        // takes a Context.
        return CustomLocalContextWrapper(this.application.applicationContext, "ru")
    }

    @Provides
    @Singleton
    fun getLocalBroadcastManager(context: Context): LocalBroadcastManager {
        return LocalBroadcastManager.getInstance(context)
    }

    @Provides
    @Singleton
    fun getPackageInfo(context: Context): PackageInfo {
        // GET_SIGNATURES makes the returned PackageInfo include signature data. The package looked
        // up is this app's own, taken from context.packageName.
        return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
    }

    @Singleton
    @Provides
    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Singleton
    @Provides
    fun provideToaster(context: Context): Toaster {
        return ApplicationToaster(context)
    }

    @Provides
    @Singleton
    fun getPackageManager(context: Context): PackageManager {
        return context.packageManager
    }

    @Provides
    @Singleton
    fun getApplicationInfo(context: Context): ApplicationInfo {
        return context.applicationInfo
    }
}
