/*
 * Both checks fetch the ConnectivityManager and the active network each time they are read, so the
 * result is never cached.
 */
package ru.rt.video.app.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a network connection now.
 */
class ConnectionUtils(private val context: Context) {

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true

    @Suppress("DEPRECATION")
    val isWifiConnected: Boolean
        get() = connectivityManager.activeNetworkInfo?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true
}
