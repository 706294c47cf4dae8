/*
 * Declares, as read-only properties, the Android platform objects and app helpers that a component
 * offers to dependent components; their types match those that AndroidModule provides. Consumers
 * read them on demand; DaggerRemindersDependenciesAggregator, for example, reads only context. How
 * each value is created, including its scope, is up to the implementation.
 */
package com.tordaria.zabava.dagger.v2.application

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tordaria.zabava.utils.ChineseDevicesHolder
import com.tordaria.zabava.utils.NetworkStatusListener
import com.tordaria.zabava.utils.Toaster

/**
 * Provides data that requires Native API
 */
interface IAndroidComponent {
    val context: Context

    val toaster: Toaster

    val packageInfo: PackageInfo

    val localBroadcastManager: LocalBroadcastManager

    val notificationManager: NotificationManager

    val networkStatusListener: NetworkStatusListener

    val connectivityManager: ConnectivityManager

    val audioManager: AudioManager

    val telephonyManager: TelephonyManager

    val packageManager: PackageManager

    val applicationInfo: ApplicationInfo

    val chineseDevicesHolder: ChineseDevicesHolder
}
